// Stand-in for the stark framework's StkTagResBean: one category tag of the resource API (gson bean).
package stark.common.bean;

public class StkTagResBean {

    private String name;
    private String hashid;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }
}
