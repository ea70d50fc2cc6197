/*
 * PassloadingActivity parses the login answer's data object into this bean with fastjson and keeps
 * it in the static Constants.user. Other screens read the logged-in user from there.
 */
package cn.com.bravalix.appreciation.bean;

/**
 * The logged-in user, as the login answer gives it.
 */
public class UserBean {
    private String id;
    /**
     * Filled only if the login answer's data object carries a phone key. The remembered phone is
     * stored separately in the preferences.
     */
    private String phone;
    private String userName;
    private String headUrl;
    private String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
