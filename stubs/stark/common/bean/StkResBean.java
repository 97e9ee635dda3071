// Stand-in for the stark framework's StkResBean: one resource of the resource API (gson bean).
package stark.common.bean;

public class StkResBean {

    private String name;
    private String url;
    private String thumbUrl;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
