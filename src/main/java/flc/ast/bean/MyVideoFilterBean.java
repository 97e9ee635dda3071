/*
 * Plain holder for one filter option; the name, image ids and filter string are fixed at
 * construction, and only the select flag changes later.
 */
package flc.ast.bean;

/**
 * One video filter: its name, its images when chosen and not, whether it is chosen, and the
 * ffmpeg filter it applies (null for the original picture).
 */
public class MyVideoFilterBean {
    private String filterName;
    private int selImg;
    private int img;
    private boolean select;
    private String filter;

    /**
     * Argument order differs from MyCutBean: here the select flag comes before the trailing filter
     * string.
     */
    public MyVideoFilterBean(String filterName, int selImg, int img, boolean select, String filter) {
        this.filterName = filterName;
        this.selImg = selImg;
        this.img = img;
        this.select = select;
        this.filter = filter;
    }

    public String getFilterName() {
        return filterName;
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

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFilter() {
        return filter;
    }
}
