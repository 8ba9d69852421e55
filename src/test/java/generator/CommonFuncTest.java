/*
 * Tests two CommonFunc helpers: converting underscore names to camel case, and writing a file into
 * folders it creates, with an optional flag that stops it overwriting.
 */
package generator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonFuncTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void camelCaseDropsUnderscores() {
		// Each word after the first is capitalised and the rest lower-cased, so ID becomes Id. The
		// true flag capitalises the first word too, and a digit after an underscore is kept as is.
		assertEquals("userId", CommonFunc.getConvertNameCamelCase("user_ID"));
		assertEquals("UserId", CommonFunc.getConvertNameCamelCase("user_ID", true));
		assertEquals("SmRole", CommonFunc.getConvertNameCamelCase("SM_ROLE", true));
		assertEquals("log2day", CommonFunc.getConvertNameCamelCase("log_2day"));
	}

	@Test
	public void writeToFileKeepsExistingFileWhenNotOverwriting() throws IOException {
		// The a/b folders do not exist yet, so the first write must create them.
		String path = new File(tmp.getRoot(), "a/b").getPath();
		File file = new File(path, "X.java");
		CommonFunc.writeToFile(path, "X.java", "first");
		// Passing false keeps the existing content, while the three-argument form overwrites.
		CommonFunc.writeToFile(path, "X.java", "second", false);
		assertEquals("first", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		CommonFunc.writeToFile(path, "X.java", "third");
		assertEquals("third", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
}
