/*
 * Runs TableClassGenerator.main from start to finish on a MySQL dump kept in a temp folder, with
 * stdout captured so its messages can be asserted. It then reads the generated table, DAO, row and
 * service classes from the output folder. Files that exist beforehand check that row classes and
 * services are left untouched, and bad options or lines must leave no output folder.
 */
package generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TableClassGeneratorTest {
	/**
	 * There are two tables: user_info declares a PRIMARY KEY, while sm_role has only a secondary
	 * index.
	 */
	private static final String DUMP = String.join("\n",
			"CREATE TABLE `user_info` (",
			"  `id` int(11) unsigned NOT NULL AUTO_INCREMENT,",
			"  `user_name` varchar(64) NOT NULL DEFAULT '',",
			"  `created_at` datetime NOT NULL,",
			"  PRIMARY KEY (`id`)",
			") ENGINE=InnoDB DEFAULT CHARSET=utf8;",
			"",
			"CREATE TABLE `sm_role` (",
			"  `code` varchar(16) NOT NULL,",
			"  `level` tinyint(4) unsigned NOT NULL,",
			"  `note` text,",
			"  KEY `idx_level` (`level`)",
			") ENGINE=InnoDB DEFAULT CHARSET=utf8;");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Nothing here creates this folder, so tests can assert that a failed run leaves it absent.
	 */
	private File out;

	@Before
	public void setUp() {
		out = new File(tmp.getRoot(), "out");
	}

	/**
	 * Writes the dump to a fresh temp file and returns its path for the -i option.
	 */
	private String write(String dump) throws IOException {
		File sql = tmp.newFile();
		Files.write(sql.toPath(), dump.getBytes(StandardCharsets.UTF_8));
		return sql.getPath();
	}

	/**
	 * Swaps System.out for a buffer so main's messages can be checked. The finally block restores
	 * the old stream even when main throws, so later tests print normally.
	 */
	private static String run(String... args) {
		PrintStream old = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			TableClassGenerator.main(args);
		} finally {
			System.setOut(old);
		}
		return buffer.toString();
	}

	private String generate(String dump) throws IOException {
		// Each option value is joined to its flag with no space, as in -pcom.x.
		return run("-i" + write(dump), "-o" + out.getPath(), "-pcom.x");
	}

	private String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(out, path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Creates a file with marker content beforehand, so a test can show the generator left it
	 * alone.
	 */
	private void keep(String path) throws IOException {
		File file = new File(out, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void emptyOptionPrintsItsMessageAndWritesNothing() throws IOException {
		String sql = write(DUMP);
		// Each flag given with no value prints its own message.
		assertTrue(run("-i", "-o" + out.getPath(), "-pcom.x").contains("No input sql file, use option -i"));
		assertTrue(run("-i" + sql, "-o", "-pcom.x").contains("No output folder file, use option -o"));
		assertTrue(run("-i" + sql, "-o" + out.getPath(), "-p").contains("No package name, use option -p"));
		// Leaving -p out entirely prints nothing, and, like the cases above, writes no output
		// folder.
		assertEquals("", run("-i" + sql, "-o" + out.getPath()));
		assertFalse(out.exists());
	}

	@Test
	public void invalidColumnsAndTablesAreReported() throws IOException {
		String output = generate(String.join("\n",
				"CREATE TABLE `bad` (",
				"  `id` bigint(20) NOT NULL,",
				") ENGINE=InnoDB;"));
		// bigint is not a known type, so the column line is reported. The closing line is reported
		// as an invalid table, with line numbers counted from 1.
		assertTrue(output.contains("Column invalid! line(2):   `id` bigint(20) NOT NULL,"));
		assertTrue(output.contains("Table invalid! line(3): ) ENGINE=InnoDB;"));
		assertTrue(output.contains("No table found!"));
		assertFalse(out.exists());

		// The same helper on the valid dump reports both tables.
		assertTrue(generate(DUMP).contains(">>>Start generating code for 2 tables:"));
	}

	@Test
	public void tblClassHoldsColumnsKeyAndSync() throws IOException {
		generate(DUMP);
		// Table classes go under the package path plus tbl/info, named Tbl followed by the
		// camel-cased table name.
		String user = read("com/x/tbl/info/TblUserInfo.java");
		assertTrue(user.startsWith("package com.x.tbl.info;"));
		assertTrue(user.contains("public class TblUserInfo extends DaoValueInfo implements IDaoValue {"));
		assertTrue(user.contains("private static final String PRIMARY_KEY = \"id\";"));
		// The unsigned int(11) id widens to long.
		assertTrue(user.contains("\t\tpublic long id;"));
		assertTrue(user.contains("\t\t\tuser_name = \"\";"));
		assertTrue(user.contains("fieldRead.created_at = fieldWrite.created_at;"));

		String role = read("com/x/tbl/info/TblSmRole.java");
		// sm_role has no PRIMARY KEY, yet code is named as the key and set to "0", the literal
		// that a temp-key text column gets.
		assertTrue(role.contains("private static final String PRIMARY_KEY = \"code\";"));
		assertTrue(role.contains("\t\t\tcode = \"0\";"));
		assertTrue(role.contains("\t\tpublic short level;"));
		assertTrue(role.contains("\t\tpublic String note;"));
		// The KEY index line produces neither a field nor a key.
		assertFalse(role.contains("idx_level"));
	}

	@Test
	public void daoClassPassesCallsOnToCommonDaoFactory() throws IOException {
		// A folder sitting at that file path makes the write fail. The run reports this and still
		// writes the other table's DAO.
		File blocked = new File(out, "com/x/dao/info/DaoUserInfo.java");
		blocked.mkdirs();
		assertTrue(generate(DUMP).contains("Write file failed! " + blocked.getPath()));
		String dao = read("com/x/dao/info/DaoSmRole.java");
		assertTrue(dao.startsWith("package com.x.dao.info;"));
		assertTrue(dao.contains("import com.x.dao.CommonDaoFactory;"));
		assertTrue(dao.contains("public class DaoSmRole implements IDaoFactory {"));
		assertTrue(dao.contains("return CommonDaoFactory._Update(conn, self);"));
		// Splitting on CommonDaoFactory._ and subtracting one counts the calls, so eight DAO
		// methods delegate.
		assertEquals(8, dao.split("CommonDaoFactory\\._").length - 1);
	}

	@Test
	public void rowClassHasAccessorsAndIsKept() throws IOException {
		keep("com/x/services/SmRole.java");
		generate(DUMP);
		assertEquals("kept", read("com/x/services/SmRole.java"));

		// user_info yields the row class User, while sm_role yields SmRole.
		String user = read("com/x/services/User.java");
		assertTrue(user.contains("import com.x.common.CommonMethod;"));
		assertTrue(user.contains("public class User {"));
		// The getter casts to Long, the boxed form of the widened id type.
		assertTrue(user.contains("return (Long) userInfo.Get(\"id\");"));
		assertTrue(user.contains("public void setUserName(String userName) {"));
		// The datetime column gets an extra getter with a Date suffix that returns a Date.
		assertTrue(user.contains("public Date getCreatedAtDate() {"));
	}

	@Test
	public void listServiceIsNamedAfterRowClassAndIsKept() throws IOException {
		// The service is named after the row class, UserService rather than UserInfoService.
		keep("com/x/services/UserService.java");
		generate(DUMP);
		assertEquals("kept", read("com/x/services/UserService.java"));

		String service = read("com/x/services/SmRoleService.java");
		assertTrue(service.contains("public class SmRoleService {"));
		assertTrue(service.contains("public static List<SmRole> getSmRoleListAll(String option) {"));
		// The service casts each DAO result to its Tbl class and wraps it in a row object.
		assertTrue(service.contains("ret.add(new SmRole((TblSmRole) dao));"));
	}

	@Test
	public void columnPatternSkipsKeyLines() {
		// The groups are the name, the type keyword and the first word after it, while the size
		// (11) is skipped.
		assertEquals("id,int,unsigned", "  `id` int(11) unsigned NOT NULL,"
				.replaceAll(TableClassGenerator.REG_COLUMN_DEF, "$1,$2,$3"));
		// Backticks and a trailing comma are optional.
		assertEquals("name,TEXT,NOT", "name TEXT NOT NULL"
				.replaceAll(TableClassGenerator.REG_COLUMN_DEF, "$1,$2,$3"));
		// A size with a comma inside its parentheses still parses.
		assertEquals("price,decimal,NOT", "  `price` decimal(10,2) NOT NULL,"
				.replaceAll(TableClassGenerator.REG_COLUMN_DEF, "$1,$2,$3"));
		// Lines that start with a KEY keyword do not match as columns.
		assertFalse("  PRIMARY KEY (`id`)".matches(TableClassGenerator.REG_COLUMN_DEF));
		assertFalse("  UNIQUE KEY `uk` (`a`,`b`)".matches(TableClassGenerator.REG_COLUMN_DEF));
		// For a composite key, group 1 captures only the first column.
		assertEquals("a", "  PRIMARY KEY (`a`,`b`)"
				.replaceAll(TableClassGenerator.REG_PRIMARY_KEY_DEF, "$1"));
	}
}
