package flc.ast.adapter;

/**
 * Grid of online resources, shown as in MovieAdapter: thumbnail loaded from its URL and name.
 */
public class TabAdapter extends MovieAdapter {
}
