/*
 * Checks the Java type names and default-value literals that ColumnDataType gives for SQL column
 * types, and how Column builds an initializer from them.
 */
package generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ColumnDataTypeTest {
	@Test
	public void unsignedWidensAndObjectCastBoxes() {
		// Read across the pairs: the first flag widens one step (TINYINT to short, SMALLINT to
		// int, INT to long), and the second flag boxes the result, as with Short and Integer.
		assertEquals("byte", ColumnDataType.TINYINT.getConvertType(false, false));
		assertEquals("Short", ColumnDataType.TINYINT.getConvertType(true, true));
		assertEquals("Short", ColumnDataType.SMALLINT.getConvertType(false, true));
		assertEquals("int", ColumnDataType.SMALLINT.getConvertType(true, false));
		assertEquals("Integer", ColumnDataType.INT.getConvertType(false, true));
		assertEquals("long", ColumnDataType.INT.getConvertType(true, false));
		assertEquals("String", ColumnDataType.TIMESTAMP.getConvertType(true, true));
		assertEquals("String", ColumnDataType.MEDIUMTEXT.getConvertType(false, false));
		// getDataType returns null for the lower-case "bigint" instead of throwing.
		assertEquals(ColumnDataType.TINYTEXT, ColumnDataType.getDataType("TINYTEXT"));
		assertNull(ColumnDataType.getDataType("bigint"));
	}

	@Test
	public void tempKeyTextAndDatesDefaultToZeroString() {
		// With the temp-key flag, a DATETIME defaults to the quoted literal "0"; without it, it
		// defaults to an empty quoted string. A SMALLINT gives a bare 0.
		assertEquals("\"0\"", ColumnDataType.DATETIME.getDefaultValue(true));
		assertEquals("\"\"", ColumnDataType.DATETIME.getDefaultValue(false));
		assertEquals("0", ColumnDataType.SMALLINT.getDefaultValue(true));

		Column column = new Column("note", ColumnDataType.TEXT, false);
		column.setTempKey(true);
		// A temp-key TEXT column renders as name = "0", and a column with no type renders an empty
		// initializer.
		assertEquals("note = \"0\"", column.getInitialization());
		assertEquals("", new Column("note", null, false).getInitialization());
	}
}
