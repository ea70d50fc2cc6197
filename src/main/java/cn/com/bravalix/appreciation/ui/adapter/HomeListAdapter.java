/*
 * Feeds a ListView of community posts from a list of HomeListBean, reusing row views through a
 * ButterKnife-bound ViewHolder. getView fills each row and attaches the click handlers. The like
 * and follow handlers require a logged-in user, send a request through HttpModel with mark 10001
 * or 10002, flip the bean's local state immediately and redraw. Replies come back to this adapter
 * as the RequestCallbackListener: doResult posts an EventBus event on success when the event type
 * is "1", or shows the server's message on failure. setShow and setEvent configure the rows and
 * that event before use.
 */
package cn.com.bravalix.appreciation.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.bravalix.appreciation.R;
import cn.com.bravalix.appreciation.bean.HomeListBean;
import cn.com.bravalix.appreciation.ui.activity.CircleDetailsActivity;
import cn.com.bravalix.appreciation.ui.activity.PassloadingActivity;
import cn.com.bravalix.appreciation.ui.activity.PeopleActivity;
import cn.com.bravalix.appreciation.util.Constants;
import cn.com.bravalix.appreciation.util.http.HttpModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeListAdapter extends BaseAdapter implements RequestCallbackListener {

    /**
     * Held by reference, so the in-place changes made by the like and follow clicks also show in
     * the caller's list.
     */
    private List<HomeListBean> homeListBeans;
    private Context context;
    ImageSelectUtil imageSelectUtil;
    /**
     * Built with this adapter as its callback, so each reply from like or follow lands in doResult
     * or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Defaults to true; getView only ever hides toplinear when this is false and never sets it
     * visible again.
     */
    private boolean isShow = true;
    /**
     * Set through setEvent; doResult switches on it, and only the value "1" triggers an event.
     */
    private String type;

    public HomeListAdapter(List<HomeListBean> homeListBeans, Context context) {
        this.homeListBeans = homeListBeans;
        this.context = context;
        this.imageSelectUtil = new ImageSelectUtil(context);
    }

    @Override
    public int getCount() {
        return homeListBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return homeListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setEvent(String str) {
        this.type = str;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The first call for a row inflates the layout and stores the holder as the view's tag; a
        // recycled view reuses that tag, so no lookups are repeated.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_homelist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        HomeListBean listBean = homeListBeans.get(position);

        ImageSelectUtil.showImg(viewHolder.head, listBean.getHeadUrl());
        viewHolder.name.setText(listBean.getUserName());
        viewHolder.content.setText(listBean.getContent());
        // Both image containers are hidden first so a recycled row never keeps the previous post's
        // pictures; the image branch below shows one again only when needed.
        viewHolder.imageCard.setVisibility(View.GONE);
        viewHolder.gridView.setVisibility(View.GONE);
        viewHolder.time.setText(listBean.getTime());
        viewHolder.talk.setText(listBean.getPl());
        // getTitle must not return null; an empty title hides the title view instead of leaving a
        // blank line.
        if (listBean.getTitle().equals("")) {
            viewHolder.title.setVisibility(View.GONE);
        } else {
            viewHolder.title.setText(listBean.getTitle());
            viewHolder.title.setVisibility(View.VISIBLE);
        }
        // Content made only of whitespace counts as empty, so its view is hidden too.
        if (listBean.getContent().trim().equals("")) {
            viewHolder.content.setVisibility(View.GONE);
        } else {
            viewHolder.content.setText(listBean.getContent());
            viewHolder.content.setVisibility(View.VISIBLE);
        }
        // A zan value of "0" means the user has not liked the post: grey text and the empty icon.
        // Any other value gives the accent colour and the filled icon.
        if (listBean.getZan().equals("0")) {
            viewHolder.like.setTextColor(context.getResources().getColor(R.color.nblack));
            viewHolder.likeImg.setImageResource(R.drawable.list_like_no);
        } else {
            viewHolder.like.setTextColor(context.getResources().getColor(R.color.colorAccent));
            viewHolder.likeImg.setImageResource(R.drawable.list_like);
        }

        viewHolder.likelinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a login the click only opens PassloadingActivity; nothing is sent or
                // changed.
                if (!Constants.isLoging()) {
                    Constants.goIntent(context, PassloadingActivity.class);
                    return;
                }
                // The count is updated before zan is flipped because the old zan decides the
                // direction. Example: dz "5", zan "0" gives dz "6", zan "1"; clicking again gives
                // dz "5", zan "0". getDz must hold an integer string or parseInt throws.
                httpModel.like(homeListBeans.get(position).getId(), 10001);
                homeListBeans.get(position).setDz(homeListBeans.get(position).getZan()
                        .equals("0") ? String.valueOf(Integer.parseInt(homeListBeans.get(position).getDz()) + 1)
                        : String.valueOf(Integer.parseInt(homeListBeans.get(position).getDz()) - 1));
                homeListBeans.get(position).setZan(homeListBeans.get(position).getZan()
                        .equals("0") ? "1" : "0");
                // Redraws every row from the changed bean without waiting for the server reply.
                notifyDataSetChanged();
            }
        });

        viewHolder.like.setText(listBean.getDz());

        // No images leaves both containers hidden; exactly one shows the single image card; two or
        // more fill the grid with an ImgAdapter.
        if (listBean.getImages().size() > 0) {
            if (listBean.getImages().size() == 1) {
                viewHolder.imageCard.setVisibility(View.VISIBLE);
                ImageSelectUtil.showImg(viewHolder.img, listBean.getImages().get(0));
            } else {
                viewHolder.gridView.setVisibility(View.VISIBLE);
                viewHolder.gridView.setAdapter(new ImgAdapter(listBean.getImages(), context));
            }
        }
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the first image; the card holding img is only visible when the post has
                // exactly one image.
                imageSelectUtil.lookImage(listBean.getImages().get(0));
            }
        });
        viewHolder.buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constants.isLoging()) {
                    Constants.goIntent(context, PassloadingActivity.class);
                    return;
                }
                // Sends the follow request for the post's author with mark 10002, then flips the
                // like flag on this bean only, between "0" and "1".
                httpModel.follow(homeListBeans.get(position).getUserId(), 10002);
                homeListBeans.get(position).setLike(homeListBeans.get(position).getLike()
                        .equals("0") ? "1" : "0");
                notifyDataSetChanged();
            }
        });
        // A like value of "0" shows the follow icon and any other value shows the followed icon.
        if (listBean.getLike().equals("0"))
            viewHolder.buttom.setImageResource(R.drawable.follow);
        else viewHolder.buttom.setImageResource(R.drawable.follow_yes);
        if (!isShow)
            viewHolder.toplinear.setVisibility(View.GONE);
        // Tapping the avatar opens PeopleActivity with the author's user id passed under "id".
        viewHolder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.goIntent(context, PeopleActivity.class, "id", listBean.getUserId());
            }
        });
        // Tapping anywhere else on the row opens CircleDetailsActivity with the post id under
        // "id".
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.goIntent(context, CircleDetailsActivity.class, "id", listBean.getId());
            }
        });
        // The follow button is hidden on the logged-in user's own posts, and shown again on a
        // recycled row.
        viewHolder.buttom.setVisibility(Constants.isLoging()
                && (listBean.getUserId().equals(Constants.user.getId())) ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, which uses the
     * ViewHolder_ViewBinding class for these ids.
     */
    class ViewHolder {
        @BindView(R.id.community_head)
        ImageView head;
        @BindView(R.id.community_name)
        TextView name;
        @BindView(R.id.community_content)
        TextView content;
        @BindView(R.id.community_image_card)
        CardView imageCard;
        @BindView(R.id.community_img)
        ImageView img;
        @BindView(R.id.community_grid)
        GridView gridView;
        @BindView(R.id.community_time)
        TextView time;
        @BindView(R.id.community_like)
        TextView like;
        @BindView(R.id.community_talk)
        TextView talk;
        @BindView(R.id.community_buttom)
        ImageView buttom;
        @BindView(R.id.community_card)
        CardView cardView;
        @BindView(R.id.community_like_linear)
        LinearLayout likelinear;
        @BindView(R.id.community_like_image)
        ImageView likeImg;
        @BindView(R.id.community_title)
        TextView title;
        @BindView(R.id.toplinear)
        LinearLayout toplinear;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The context must be an Activity or the cast throws; when no view has focus nothing happens.
     */
    private void hideSoftKeyboard() {
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Any exception while showing the toast is swallowed, so a toast failure never reaches the
     * callbacks that call this.
     */
    public void showToast(String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * A reply counts as success only when its "code" field is the string "1". On failure the "msg"
     * text is shown, or "result" when msg is missing or JSON null. A parse error or a missing
     * field ends in the catch block, which shows a fixed connection-failure toast.
     */
    @Override
    public void doResult(String json, int mark) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("code").equals("1")) {
                if (mark == 10001 || mark == 10002) {
                    // Only like and follow replies reach this switch; with type "1" the event
                    // tells listeners to refresh, and other types do nothing.
                    switch (type) {
                        case "1":
                            EventBus.getDefault().post("RecommendFollow");
                            break;
                    }
                }
            } else {
                if (jsonObject.isNull("msg")) {
                    showToast(jsonObject.getString("result"));
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("连接服务器失败了");
        }
    }

    /**
     * The error text passed in is ignored; the user always sees the same fixed network message.
     */
    @Override
    public void onErr(String msg) {
        try {
            showToast("网络不给力啊");
        } catch (Exception e) {

        }
    }
}
