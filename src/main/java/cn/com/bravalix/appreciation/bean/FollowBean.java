/*
 * Carries one user of a fans or follows list. FollowAdapter shows headUrl, userName and signature,
 * and passes id on when the row is tapped.
 */
package cn.com.bravalix.appreciation.bean;

/**
 * A row of the fans or follows list: the other user.
 */
public class FollowBean {
    /**
     * Becomes the "id" extra that opens PeopleActivity. A null id is passed on as it is.
     */
    private String id;
    private String userName;
    private String headUrl;
    private String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
