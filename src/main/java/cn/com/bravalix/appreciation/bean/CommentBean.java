/*
 * Holds one comment as plain strings. CircleDetailsAdapter reads four of them, headUrl, userName,
 * content and time, to fill a row, and sets none of them.
 */
package cn.com.bravalix.appreciation.bean;

/**
 * A comment under a post.
 */
public class CommentBean {
    private String id;
    private String userId;
    private String userName;
    private String headUrl;
    /**
     * Handed to TextView.setText as it is. A null content shows an empty row text.
     */
    private String content;
    /**
     * Kept as text and shown unformatted. No parsing or date handling happens where the row is
     * filled.
     */
    private String time;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
