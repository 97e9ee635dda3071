/*
 * Plain holder in which only the select flag changes after construction; setSelect() touches this
 * option alone, so keeping one choice per list is up to the caller.
 */
package flc.ast.bean;

/**
 * One option of a format list (a container, resolution, bitrate or frame rate) and whether it is
 * chosen.
 */
public class FormatBean {
    private String name;
    private boolean select;

    public FormatBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
