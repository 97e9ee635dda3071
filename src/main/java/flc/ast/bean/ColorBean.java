/*
 * Plain holder for one swatch; every field but the select flag is fixed at construction, and
 * ColorAdapter reads that flag to choose between getSelImg() and getImg().
 */
package flc.ast.bean;

/**
 * One background colour swatch: its images when chosen and not, its colour as "#RRGGBB", and
 * whether it is chosen.
 */
public class ColorBean {
    private int selImg;
    private int img;
    private String color;
    private boolean select;

    /**
     * The colour string is stored as given, without any format check.
     */
    public ColorBean(int selImg, int img, String color, boolean select) {
        this.selImg = selImg;
        this.img = img;
        this.color = color;
        this.select = select;
    }

    public int getSelImg() {
        return selImg;
    }

    public int getImg() {
        return img;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
