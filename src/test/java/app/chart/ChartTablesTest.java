/*
 * Unit tests for small pieces of the chart package: a truth test on FixedValueNode, FlagRule
 * writing ids into a RuleContext entry, the static StyleTables and ValueTables lookups, and
 * DocSettings copying alongside PageStyle level limits. Each test builds its own objects, so none
 * depends on another.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.RuleKey;
import app.core.StringIntMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ChartTablesTest {

    @Test
    public void fixedValueNodeTestsThroughThePathNode() {
        FixedValueNode predicate = new FixedValueNode(new SourceNode(), 4);
        // The function receives the node itself and its result is judged for truth: the node's tag
        // and a one-element list pass, while NaN and an empty string fail.
        assertTrue(predicate.test(p -> ((FixedValueNode) p).tag));
        assertFalse(predicate.test(p -> Double.NaN));
        assertFalse(predicate.test(p -> ""));
        assertTrue(predicate.test(p -> Collections.singletonList(1)));
    }

    @Test
    public void flagRuleWritesItsIdsIntoTheKeyedEntry() {
        RuleContext context = new RuleContext(3);
        // Keyed to entry 2, the rule adds its ids to that entry's list in the order 230, 235, 240,
        // 270 and leaves entry 0 without a list; the false argument leaves the rule disabled.
        FlagRule rule = new FlagRule(new RuleKey(2), "flags", false);
        List<Integer> added = new ArrayList<>();
        context.entries[2].config.ids = new IdList() {
            @Override
            public void add(int id) {
                added.add(id);
            }
        };
        rule.configure(context);
        assertEquals(Arrays.asList(230, 235, 240, 270), added);
        assertNull(context.entries[0].config.ids);
        assertFalse(rule.isEnabled());
    }

    @Test
    public void lookupTables() {
        assertTrue(StyleTables.validTags.contains(266));
        assertFalse(StyleTables.validTags.contains(10));
        assertEquals(49, StyleTables.fallbackTags.size());
        assertEquals(30, StyleTables.styleProperties.indexOf("tblStylePr"));
        assertEquals(-1, StyleTables.styleProperties.indexOf("nope"));
        // Two ways of reporting an absent key: protectionModes returns -1, while envelopeTypes
        // returns a value that StringIntMap.isMissing recognises.
        assertEquals(-1, ValueTables.protectionModes.lookup("none"));
        assertTrue(StringIntMap.isMissing(ValueTables.envelopeTypes.lookup("none")));
        assertEquals(4, ValueTables.documentViewTypes.indexOf("master-pages"));
    }

    @Test
    public void docSettingsCopyAndDefaults() {
        DocSettings settings = new DocSettings();
        // Setting kind and pageIndex is enough to leave the default state; copy gives a separate
        // config map, so edits to the copy don't reach the original.
        assertTrue(settings.isDefault());
        settings.kind = 1;
        settings.pageIndex = 0;
        assertFalse(settings.isDefault());
        settings.config.values.put("zoom", "100");
        DocSettings copy = settings.copy();
        assertNotSame(settings.config, copy.config);
        copy.config.values.put("zoom", "50");
        assertEquals("100", settings.config.values.get("zoom"));
        // The second constructor argument picks the limit: 0 gives 18 levels and 1 gives 16.
        assertEquals(18, new PageStyle(new StyleContext(), 0).getMaxLevel());
        assertEquals(16, new PageStyle(new StyleContext(), 1).getMaxLevel());
    }
}
