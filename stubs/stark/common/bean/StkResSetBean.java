// Stand-in for the stark framework's StkResSetBean: a page of a keyword search of the resource
// API (gson bean).
package stark.common.bean;

import java.util.ArrayList;
import java.util.List;

public class StkResSetBean {

    public List<StkResBean> articleList = new ArrayList<>();
}
