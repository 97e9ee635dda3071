/*
 * Appends one FormatBean, built from a name and its selected flag, to the caller's list.
 */
package factory;

import java.util.List;

import flc.ast.bean.FormatBean;

/**
 * Builds the options of the format lists.
 */
public class FormatBeanFactory {

    public static void addFormat(String name, boolean select, List<FormatBean> out) {
        out.add(new FormatBean(name, select));
    }
}
