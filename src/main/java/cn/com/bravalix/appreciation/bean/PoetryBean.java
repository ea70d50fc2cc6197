/*
 * Holds one poem, its author and its three commentary texts, plus a flag, all as strings. Nothing
 * here formats or checks them.
 */
package cn.com.bravalix.appreciation.bean;

/**
 * A poem with its notes (zhu), translation (yi) and appreciation (shang). isCollection is "1" when the asker collected it.
 */
public class PoetryBean {
    private String id;
    private String name;
    private String author;
    private String content;
    /**
     * Each of the three commentary texts can be absent independently. Code that shows them should
     * expect null.
     */
    private String zhu;
    private String yi;
    private String shang;
    /**
     * Use "1".equals(isCollection). That form gives false for null as well as for any other value,
     * so it does not throw when the field is missing.
     */
    private String isCollection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getZhu() {
        return zhu;
    }

    public void setZhu(String zhu) {
        this.zhu = zhu;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getShang() {
        return shang;
    }

    public void setShang(String shang) {
        this.shang = shang;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }
}
