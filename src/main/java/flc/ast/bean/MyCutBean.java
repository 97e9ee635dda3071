/*
 * Plain holder for a crop preset whose name and image ids are fixed at construction; only the
 * select flag changes afterwards.
 */
package flc.ast.bean;

/**
 * One crop preset: its name, its images when chosen and not, its width/height ratio (-1 for the
 * original one; the crop view is not bound to it) and whether it is chosen.
 */
public class MyCutBean {
    private String name;
    private int selImg;
    private int img;
    private boolean select;

    public MyCutBean(String name, int selImg, int img, float ratio, boolean select) {
        this.name = name;
        this.selImg = selImg;
        this.img = img;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getSelImg() {
        return selImg;
    }

    public int getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Sets only this preset's flag; other presets in the same list keep theirs.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
