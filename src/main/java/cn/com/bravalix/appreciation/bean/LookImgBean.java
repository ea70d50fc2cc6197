package cn.com.bravalix.appreciation.bean;

import java.util.List;

/**
 * An album: its name, its number of images and the images themselves.
 */
public class LookImgBean {
    private String name;
    private String num;
    private List<String> imgs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
