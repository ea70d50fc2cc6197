/*
 * Holds one post as PoetryTalkFragment receives it. fastjson parses each element of a page's rows
 * array into this bean, and the bean is then handed to HomeListAdapter. Counts and flags stay
 * strings, so code that adds to or compares them must parse them first.
 */
package cn.com.bravalix.appreciation.bean;

import java.util.List;

/**
 * A post of the circle. zan is "1" when the asker liked it, dz counts its likes, pl its comments, and like is "1" when the asker follows its author.
 */
public class HomeListBean {
    private String id;
    private String userId;
    private String userName;
    private String headUrl;
    private String time;
    private String title;
    private String content;
    /**
     * Image URLs of the post. The field stays null when the JSON has no images key, because
     * fastjson leaves missing fields unset.
     */
    private List<String> images;
    /**
     * Test it with "1".equals(zan), which is false for any other value and also for null, rather
     * than comparing references.
     */
    private String zan;
    /**
     * A count held as text, for example "12". Adding one like means parsing to a number, adding
     * and turning it back into a string.
     */
    private String dz;
    private String pl;
    private String like;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getPl() {
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }
}
