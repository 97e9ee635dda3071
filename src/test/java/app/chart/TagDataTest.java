/*
 * Tests TagData, which holds a name, a key, mode and type values, byte slots and charset bits.
 * resolveIndex turns the key or the name into an index, merge folds in another TagData of the same
 * name, copy detaches, and toRecord exports.
 */
package app.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.core.TagRecord;
import org.junit.Test;

public class TagDataTest {

    /**
     * Sets only the key before resolving, so each case shows what the key and the name alone give.
     */
    private static int resolve(String name, String key) {
        TagData t = new TagData(name);
        t.key = key;
        return t.resolveIndex();
    }

    @Test
    public void resolveIndexTriesKeyMapCodePageNameThenName() {
        // Known keys map directly, here to 128 and 204.
        assertEquals(128, resolve("Arial", "shift_jis"));
        assertEquals(204, resolve("Arial", "windows-1251"));
        // an excluded code page gives 0 without looking at the name
        assertEquals(0, resolve("Symbol", "cp99999"));
        // An unknown key falls back to the name, so Wingdings gives 2; with no key and an ordinary
        // name the result is 0.
        assertEquals(2, resolve("Wingdings", "no-such-set"));
        assertEquals(0, resolve("Arial", null));
        TagData t = new TagData("Arial");
        t.key = "gb2312";
        // An explicit index wins and drops the key.
        t.setIndex(161);
        assertEquals(161, t.resolveIndex());
        assertNull(t.key);
    }

    @Test
    public void slotsMergeAndCopy() {
        TagData a = new TagData("F");
        a.putSlot(new byte[]{1}, 0, 3, true);
        a.putSlot(new byte[]{2}, 1, 1, false);
        a.mode = 2;
        TagData b = new TagData("F");
        b.putSlot(new byte[]{3}, 0, 3, false);
        b.putSlot(new byte[]{4}, 1, 1, false);
        b.mode = 1;
        b.type = 3;
        b.key = "big5";
        // After the merge, a keeps its own mode but takes b's type; slot 3 holds b's bytes, entry
        // 1 keeps a's bytes and group, and the active slots are group 1's.
        a.merge(b);
        assertEquals(2, a.mode);
        assertEquals(3, a.type);
        assertArrayEquals(new byte[]{3}, a.findSlot(3).data);
        assertArrayEquals(new byte[]{2}, a.getEntry(1).data);
        assertEquals(1, a.getEntry(1).group);
        assertSame(a.getSlots(1), a.getActiveSlots());
        // charsetBits records b's resolved index (136), which a now shares through b's key
        assertEquals(1, a.charsetBits[17]);
        assertEquals(18, a.charsetBits.length);
        // a tag with only a key records its own resolved index too (shift_jis 128, bit 0 of byte 16)
        TagData keyed = new TagData("F");
        keyed.key = "shift_jis";
        keyed.merge(b);
        assertEquals(1, keyed.charsetBits[16]);

        // The copy's slots and charset bits are its own, so writing to them leaves a unchanged.
        TagData copy = a.copy();
        copy.putSlot(new byte[]{9}, 0, 0, false);
        copy.charsetBits[17] = 0;
        assertNull(a.getSlots(0)[0]);
        assertEquals(1, a.charsetBits[17]);

        // family comes from type 3 and pitch from mode 2, and the resolved 136 is the only
        // signature bit; type 7 exports family 0.
        TagRecord r = a.toRecord();
        assertEquals(3, r.family);
        assertEquals(2, r.pitch);
        assertArrayEquals(new int[]{136}, r.signatureBits.bits);
        a.type = 7;
        assertEquals(0, a.toRecord().family);
    }

    @Test(expected = IllegalArgumentException.class)
    public void mergeRejectsOtherName() {
        new TagData("A").merge(new TagData("B"));
    }
}
