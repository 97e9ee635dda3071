package flc.ast.bean;

/**
 * One file in a list, by path, with its selection flag.
 */
public class PdfBean {
    private String path;
    private boolean selected;

    public PdfBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
