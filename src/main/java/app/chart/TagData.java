/*
 * Mutable named entry with an index or text key, panose and charset bytes, and a slot table read
 * as two groups of four positions. resolveIndex turns index, key or name into a number, falling
 * back to 0. Slot lookups prefer group 1 over group 0, and the position comes from two flag bits
 * via slotIndex. merge fills unset fields from another entry with the same name, copy duplicates
 * the slot rows and arrays, and toRecord packs everything into a TagRecord.
 */
package app.chart;

import app.core.HexUtils;
import app.core.IdChecks;
import app.core.FontCharsets;
import app.core.CodePageName;
import app.core.Panose;
import app.core.FontSignature;
import app.core.SignatureBits;
import app.core.SlotEntry;
import app.core.StringIntMap;
import app.core.TagRecord;
import java.util.Objects;

public class TagData implements Cloneable {

	public boolean enabled;
	public String value;
	public String name;
	public int mode;
	public int level;
	public int type;
	public byte[] panose;
	public byte[] charsetBits;
	public SlotTable slots;
	public String key;
	public int index;

	/**
	 * Runs the no-argument constructor first so the defaults are set, then rejects a null name.
	 */
	public TagData(String name) {
		this();
		setName(name);
	}

	public TagData() {
		this.mode = 0;
		this.level = 0;
		this.value = "";
		this.enabled = true;
		// -1 means no index, sending resolveIndex to key and name.
		this.index = -1;
		this.name = "";
	}

	/**
	 * Order: explicit index, then key in keyMap, then key parsed as a code page name and mapped
	 * through idMap with excluded ids turned to 0, then the name's position in FontCharsets; a
	 * value still -1 becomes 0.
	 */
	public int resolveIndex() {
		if (hasIndex())
			return index;

		final String k = key;
		final String n = name;

		final String[] names = FontCharsets.symbolFonts;

		int c;
		if (HexUtils.hasText(k)) {
			c = FontCharsets.keyMap.lookup(k);
			if (StringIntMap.isMissing(c)) {
				CodePageName parsed = null;
				try {
					parsed = CodePageName.parse(k);
				} catch (IllegalArgumentException e) {
					// the key is not in a parsable form
				}
				if (parsed != null) {
					c = FontCharsets.idMap.map(parsed.base.codePage);

					// 0 is not -1, so an excluded id skips the name lookup.
					if (IdChecks.isExcluded(c))
						c = 0;
				} else {
					c = -1;
				}
			}
		} else {
			c = -1;
		}

		if (c == -1)
			c = FontCharsets.indexOfName(n);

		return c != -1 ? c : 0;
	}

	/**
	 * True when group has at least one non-null slot; group must be a valid row of the slot table.
	 */
	public final boolean hasSlot(final int group) {
		int count = 0;

		// No table yields null here, which counts as no slot.
		SlotData[] found = getSlots(group);

		if (found != null) {

			for (final SlotData slot : found)
				if (slot != null)
					count++;
		}

		return count != 0;
	}

	public final boolean hasAnySlot() {
		return hasSlot(1) || hasSlot(0);
	}

	public final boolean hasIndex() {
		return index != -1;
	}

	/**
	 * putSlot, merge and copy call invalidate after changing slots, and update runs here before
	 * the entries array is read. A null table gives null.
	 */
	public final SlotEntry getEntry(int fl) {
		final var s = slots;

		if (s == null)
			return null;

		final int h = slotIndex(fl);
		s.update();
		return s.entries[h];
	}

	/**
	 * Bit 2 picks the upper pair and bit 1 the odd member: fl 3 gives 3, 2 gives 2, 1 gives 1, 0
	 * gives 0; other bits are ignored, so fl 7 gives 3.
	 */
	public static int slotIndex(final int fl) {
		int i;

		if ((fl & 2) != 0) {

			if ((fl & 1) != 0) {
				i = 3;
			} else {
				i = 2;
			}
		} else {

			if ((fl & 1) != 0) {
				i = 1;
			} else {
				i = 0;
			}
		}

		return i;
	}

	/**
	 * Prefers group 1 at that position, else group 0; a slot with null data counts as absent.
	 */
	public final SlotData findSlot(int fl) {

		if (slots == null)
			return null;

		var slot = slotIndex(fl);
		var s = slots.get(1, slot);

		if (s == null || s.data == null) {

			s = slots.get(0, slot);

			if (s == null || s.data == null)
				return null;
		}

		return s;
	}

	/**
	 * The new slot table gets fresh row arrays, so putSlot on the copy leaves this table alone,
	 * though the SlotData objects are shared; panose and charsetBits are cloned.
	 */
	public final TagData copy() {
		final Object clone;
		try {
			clone = super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
		final var copy = (TagData) clone;

		final var s = slots;

		if (s != null) {
			final SlotTable table = new SlotTable(9);

			for (int i = 0; i < s.slots.length; i++) {
				final SlotData[] row = s.slots[i];
				final SlotData[] rowCopy = new SlotData[row.length];
				System.arraycopy(row, 0, rowCopy, 0, row.length);
				table.slots[i] = rowCopy;
			}

			table.invalidate();
			copy.slots = table;
		}

		if (panose != null)
			copy.panose = panose.clone();

		if (charsetBits != null)
			copy.charsetBits = charsetBits.clone();

		return copy;
	}

	public final SlotData[] getSlots(final int group) {
		final var s = slots;

		// group must name an existing row, or the array access throws.
		return s != null ? s.slots[group] : null;
	}

	public final SlotData[] getActiveSlots() {
		return hasSlot(1) ? getSlots(1) : hasSlot(0) ? getSlots(0) : null;
	}

	/**
	 * Creates the table on first use; the new slot's own group and position pick the cell,
	 * replacing any slot already there.
	 */
	public final void putSlot(final byte[] data, final int group, final int position, final boolean provisional) {
		if (slots == null)
			slots = new SlotTable(9);

		final SlotTable table = slots;
		final SlotData slot = new SlotData(data, group, position, provisional);
		table.slots[slot.group][slot.position] = slot;
		table.invalidate();
	}

	public void setValue(final String s) {

		value = Objects.requireNonNull(s, "value");
	}

	/**
	 * A real index clears key so the index wins in resolveIndex and merge; setting -1 leaves key
	 * unchanged.
	 */
	public void setIndex(int i) {
		this.index = i;

		if (hasIndex())
			key = null;
	}

	public final void setName(String n) {

		name = Objects.requireNonNull(n, "name");
	}

	/**
	 * Only a ten-byte array is accepted and it is stored as given; null throws on the length
	 * check.
	 */
	public void setPanose(final byte[] panose) {

		if (panose.length != 10)
			throw new IllegalArgumentException("Incorrect array length.");

		this.panose = panose;
	}

	/**
	 * Requires an equal name via HexUtils.checkEqual. Zero, empty or null counts as unset and is
	 * taken from d; enabled ends false if either side is false.
	 */
	public final void merge(final TagData d) {
		HexUtils.checkEqual(name, d.name);

		if (mode == 0)
			mode = d.mode;

		if ("".equals(value))
			value = d.value;

		if (type == 0)
			type = d.type;

		if (level == 0)
			level = d.level;

		if (enabled)
			enabled = d.enabled;

		// Index and key move together, and only when this entry has no index or index 0 and no key
		// text.
		if ((!hasIndex() || index == 0) && !HexUtils.hasText(key)) {
			index = d.index;
			key = d.key;
		}

		// panose is taken by reference from d.
		if (panose == null)
			panose = d.panose;

		if (charsetBits == null)
			charsetBits = d.charsetBits;

		// charsetBits is rebuilt to also record d's resolved index and this one.
		var set = new ByteSet(charsetBits);
		// Both indexes are resolved after the index and key merge above, so this entry may report
		// d's index twice.
		set.add(d.resolveIndex());
		set.add(resolveIndex());

		charsetBits = set.bytes;

		var other = d.slots;

		if (other == null)
			return;

		if (slots == null)
			slots = new SlotTable(9);

		final SlotTable table = slots;

		// take over the other slots where this one is empty or only provisional
		for (int g = 0; g < 2; g++) {
			final SlotData[] source = other.slots[g];

			for (int p = 0; p < 4; p++) {
				final SlotData slot = source[p];

				if (slot != null) {
					final SlotData[][] target = table.slots;
					final SlotData current = target[g][p];

					// A non-provisional slot here is never replaced; a provisional one gives way
					// only to a non-provisional slot from d.
					if (current == null || current.provisional && !slot.provisional)
						target[g][p] = slot;
				}
			}
		}

		table.invalidate();
	}

	/**
	 * A type outside 1 to 5 becomes 0, and a mode outside 1 to 2 becomes 0. A null charsetBits yields
	 * the NONE values.
	 */
	public final TagRecord toRecord() {

		// A null panose is passed to Panose unchanged.
		final var panoseValue = new Panose(panose);
		final var signature = charsetBits == null ? FontSignature.NONE : new FontSignature(charsetBits);
		final var signatureBits = charsetBits == null ? SignatureBits.NONE : new SignatureBits(charsetBits);

		int family = 0;

		switch (type) {
			case 1 -> {
				family = 1;
			}
			case 2 -> {
				family = 2;
			}
			case 3 -> {
				family = 3;
			}
			case 4 -> {
				family = 4;
			}
			case 5 -> {
				family = 5;
			}
			default -> {
			}
		}

		int pitch = 0;

		switch (mode) {
			case 1 -> {
				pitch = 1;
			}
			case 2 -> {
				pitch = 2;
			}
			default -> {
			}
		}

		// index goes in as stored, so -1 reaches the record when unset; resolveIndex is not
		// applied.
		return new TagRecord(panoseValue, signature, signatureBits, family, pitch, index, level);
	}
}
