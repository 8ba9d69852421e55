/*
 * Holds one database table's name, its columns and an optional primary key, and turns that
 * description into Java source. Callers fill the object through the setters or addColumn, then
 * call generateClassContent, which writes nothing unless isValid passes. Generation builds four
 * classes in turn in one reused StringBuilder: a Tbl row class with paired read and write field
 * holders, a Dao class that forwards every operation to CommonDaoFactory, a services wrapper with
 * typed getters and setters per column, and a static Service class that lists rows. Each class is
 * written under path, in a directory derived from its package.
 */
package generator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 表结构
 */
public class Table {	
	private static final String SPACE = " ";
	private static final String TAB = "\t";
	private static final String SEMICOLON = ";";
	/**
	 * Taken from the host system, so the generated sources use that platform's line endings rather
	 * than a fixed one.
	 */
	private static final String LINE_BREAK = System.getProperty("line.separator");
	/**
	 * These suffixes are appended to the caller's base package, and the result also becomes the
	 * output directory; for example "com.app" plus ".tbl.info" gives package "com.app.tbl.info"
	 * and folder com/app/tbl/info.
	 */
	private static final String TABLE_PACKAGE_SUFFIX = ".tbl.info";
	private static final String DAO_PACKAGE_SUFFIX = ".dao.info";
	private static final String SERVICE_PACKAGE_SUFFIX = ".services";
	
	private String 			name;
	/**
	 * Stays null until setColumns or the first addColumn; list order decides the order of fields,
	 * Sync lines and accessors in every generated class.
	 */
	private List<Column>	columns;
	/**
	 * Optional; when it is null, generation takes the first column's name as the key instead.
	 */
	private String 			primaryKey;	//主键
	
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Column> getColumns() {
		return columns;
	}

	/**
	 * Stores the given list reference itself, so a later addColumn appends to the caller's list.
	 */
	public void setColumns(List<Column> columns) {
		this.columns = columns;
	}
	
	/**
	 * Creates the list on first use; there is no duplicate check, so a column added twice is
	 * emitted twice in each generated class.
	 */
	public void addColumn(Column column) {
		if (columns == null) {
			columns = new ArrayList<Column>();			
		}
		columns.add(column);
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	/**
	 * Requires only a name and at least one column; a primary key is not needed. The non-empty
	 * check is what lets getCheckPrimaryKey read columns.get(0) without an index error.
	 */
	public boolean isValid() {
		
		if (name == null || columns == null || columns.isEmpty()) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Returns the explicit key if set; otherwise it flags the first column with setTempKey(true)
	 * and returns that column's name. It changes the column on every call made while the key is
	 * null, and it needs a non-empty column list, which generateClassContent guarantees by calling
	 * isValid first.
	 */
	private String getCheckPrimaryKey() {
		
		if (primaryKey != null) {
			return primaryKey;
		}
		
		columns.get(0).setTempKey(true);
		return columns.get(0).getName();
	}
	
	/**
	 * Always returns an empty string, so every generated class gets SUB_KEY equal to "".
	 */
	private String getCheckSubKey() {
		return "";
	}
	
	/**
	 * Writes four source files under the root directory path, using packageName as the base
	 * package; if isValid fails it returns at once and nothing is written.
	 */
	public void generateClassContent(String path, String packageName) {
		if (!isValid()) {
			return;
		}
		
		// The two-argument form with true yields the name used inside class names (Tbl...,
		// Dao...); the one-argument form used later yields the variable names in the services
		// wrapper.
		String convertName = CommonFunc.getConvertNameCamelCase(getName(), true);
		StringBuilder sb = new StringBuilder();
		String className;
		String classPackage;		
		
		//info
		className = String.format("Tbl%s", convertName);
		classPackage = String.format("%s%s", packageName, TABLE_PACKAGE_SUFFIX);
		// The same buffer is reused for all four classes, so each section clears it first; without
		// this a file would also contain the previous class's text.
		sb.setLength(0);
		sb.append("package").append(SPACE).append(classPackage).append(SEMICOLON).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append("import java.lang.reflect.Field;").append(LINE_BREAK);
		sb.append("import java.util.HashMap;").append(LINE_BREAK);
		sb.append("import java.util.Map;").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(String.format("import %s.dao.DaoValueInfo;", packageName)).append(LINE_BREAK);
		sb.append(String.format("import %s.dao.IDaoValue;", packageName)).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(String.format("public class %s extends DaoValueInfo implements IDaoValue {", className)).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(String.format("private static final String TABLE_NAME = \"%s\";", getName())).append(LINE_BREAK);
		// Called here, before the column loops further down, so the first column already carries
		// its temp-key flag when getDefination and getInitialization are asked for their text.
		sb.append(TAB).append(String.format("private static final String PRIMARY_KEY = \"%s\";", getCheckPrimaryKey())).append(LINE_BREAK);
		sb.append(TAB).append(String.format("private static final String SUB_KEY = \"%s\"; // <><>", getCheckSubKey())).append(LINE_BREAK);
		sb.append(TAB).append("private static Map<String, String> mapForeignKey = new HashMap<String, String>();").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("public final class Fields implements IDaoValue.Fields {").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		// A semicolon is appended after each definition and each initialization, so these Column
		// methods are expected to return statements without a trailing one.
		for (Column column : columns) {
			sb.append(TAB).append(TAB).append(column.getDefination()).append(SEMICOLON).append(LINE_BREAK);
		}
		sb.append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("public Fields() {").append(LINE_BREAK);
		for (Column column : columns) {
			sb.append(TAB).append(TAB).append(TAB).append(column.getInitialization()).append(SEMICOLON).append(LINE_BREAK);
		}
		sb.append(TAB).append(TAB).append("}").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("private Fields fieldRead;").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("private Fields fieldWrite;").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		// In the generated class this static array is filled once, by the first constructor call,
		// through reflection on Fields; getFields returns only public fields, and every later
		// instance reuses the same array.
		sb.append(TAB).append("private static Field[] fields;").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(String.format("public %s() {", className)).append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("fieldRead = new Fields();").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("fieldWrite = new Fields();").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("if (fields == null) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(TAB).append("fields = fieldRead.getClass().getFields();").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("}").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("public String getTblName() {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return TABLE_NAME;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("public String getPrimaryKey() {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return PRIMARY_KEY;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("public String getSubKey() {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return SUB_KEY;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("public String getForeignKey(String strKey) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return mapForeignKey.get(strKey);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("public Field[] getClassField() {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return fields;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("public Object getFieldRead() {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return (Object) fieldRead;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("public Object getFieldWrite() {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return (Object) fieldWrite;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		// The generated getInstance hands out the write holder, so callers change values there;
		// Sync then copies them into the read holder.
		sb.append(TAB).append("public Fields getInstance() {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return fieldWrite;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		// Each generated Sync line names the field by the raw column name, so a definition from
		// getDefination must declare a field with exactly that name or the generated class will
		// not compile.
		sb.append(TAB).append("public void Sync() {").append(LINE_BREAK);
		for (Column column : columns) {
			sb.append(TAB).append(TAB).append(String.format("fieldRead.%s = fieldWrite.%s;", column.getName(), column.getName())).append(LINE_BREAK);
		}
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		// The directory is path plus the package with dots turned into separators; with path "out"
		// and package "com.app" the file lands in out/com/app/tbl/info as TblX.java, X being
		// convertName.
		CommonFunc.writeToFile(path + File.separator + classPackage.replace(".", File.separator), String.format("%s.java", className), sb.toString());
		
		//dao
		className = String.format("Dao%s", convertName);
		classPackage = String.format("%s%s", packageName, DAO_PACKAGE_SUFFIX);
		sb.setLength(0);
		sb.append("package").append(SPACE).append(classPackage).append(SEMICOLON).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append("import java.sql.Connection;").append(LINE_BREAK);
		sb.append("import java.util.List;").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(String.format("import %s.dao.CommonDaoFactory;", packageName)).append(LINE_BREAK);
		sb.append(String.format("import %s.dao.DaoValue;", packageName)).append(LINE_BREAK);
		sb.append(String.format("import %s.dao.IDaoFactory;", packageName)).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(String.format("public class %s implements IDaoFactory {", className)).append(LINE_BREAK);
		// The generated constant 1 is what the generated getReadKey returns.
		sb.append(TAB).append("private static final int nReadKey = 1;").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		// Every generated method forwards to the matching static method of CommonDaoFactory, so
		// the Dao class holds no table-specific logic; table details travel in the DaoValue passed
		// as self.
		sb.append(TAB).append("public List<DaoValue> select(Connection conn, List<DaoValue> self) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return CommonDaoFactory._Select(conn, self);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		sb.append(TAB).append("public List<DaoValue> select(Connection conn, DaoValue self) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return CommonDaoFactory._Select(conn, self);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		sb.append(TAB).append("public int insert(Connection conn, DaoValue self) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return CommonDaoFactory._Insert(conn, self);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		sb.append(TAB).append("public int delete(Connection conn, DaoValue self) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return CommonDaoFactory._Delete(conn, self);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		sb.append(TAB).append("public int update(Connection conn, DaoValue self) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return CommonDaoFactory._Update(conn, self);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		sb.append(TAB).append("public int count(Connection conn, DaoValue self) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return CommonDaoFactory._Count(conn, self);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		sb.append(TAB).append("public long max(Connection conn, DaoValue self) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return CommonDaoFactory._Max(conn, self);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		sb.append(TAB).append("public long min(Connection conn, DaoValue self) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return CommonDaoFactory._Min(conn, self);").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append("@Override").append(LINE_BREAK);
		sb.append(TAB).append("public int getReadKey() {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return nReadKey;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);	
		CommonFunc.writeToFile(path + File.separator + classPackage.replace(".", File.separator), String.format("%s.java", className), sb.toString());		
		
		//内置service
		className = convertName.replace("Info", "");
		classPackage = String.format("%s%s", packageName, SERVICE_PACKAGE_SUFFIX);
		sb.setLength(0);
		sb.append("package").append(SPACE).append(classPackage).append(SEMICOLON).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		
		// Scans for any date column so that the Date, CommonDefine and CommonMethod imports are
		// emitted only when a generated date getter will use them.
		boolean bDateType = false;
		for (Column column : columns) {
			if (column.isDateType()) {
				bDateType = true;
				break;
			}
		}
		
		if (bDateType) {
			sb.append("import java.util.Date;").append(LINE_BREAK);
			sb.append(LINE_BREAK);
			sb.append(String.format("import %s.common.CommonDefine;", packageName)).append(LINE_BREAK);
			sb.append(String.format("import %s.common.CommonMethod;", packageName)).append(LINE_BREAK);
		}
		
		sb.append(String.format("import %s%s.Tbl%s;", packageName, TABLE_PACKAGE_SUFFIX, convertName)).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(String.format("public class %s {", className)).append(LINE_BREAK);
		// The wrapper holds one Tbl instance under the camel-case table name; the no-argument
		// constructor makes a fresh one, while the second constructor wraps an existing one, as
		// the generated Service class does for each row.
		sb.append(TAB).append(String.format("private Tbl%s %s;", convertName, CommonFunc.getConvertNameCamelCase(getName()))).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(String.format("public %s() {", className)).append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(String.format("%s = new Tbl%s();", CommonFunc.getConvertNameCamelCase(getName()), convertName)).append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(String.format("public %s(Tbl%s %s) {", className, convertName, CommonFunc.getConvertNameCamelCase(getName()))).append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(String.format("this.%s = %s;", CommonFunc.getConvertNameCamelCase(getName()), CommonFunc.getConvertNameCamelCase(getName()))).append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(String.format("public Tbl%s get%s() {", convertName, convertName)).append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(String.format("return %s;", CommonFunc.getConvertNameCamelCase(getName()))).append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		for (Column column : columns) {
			// The capitalised form builds accessor names such as getX and setX, while the Get and
			// Set keys inside use the raw column name.
			String strNameCap = CommonFunc.getConvertNameCamelCase(column.getName(), true);
			sb.append(TAB).append(String.format("public %s get%s() {", column.getConvertType(), strNameCap)).append(LINE_BREAK);
			// The signature uses getConvertType() and the cast uses getConvertType(true); the two
			// forms must be cast-compatible for the generated getter to compile.
			sb.append(TAB).append(TAB).append(String.format("return (%s) %s.Get(\"%s\");", column.getConvertType(true), CommonFunc.getConvertNameCamelCase(getName()), column.getName())).append(LINE_BREAK);
			sb.append(TAB).append("}").append(LINE_BREAK);
			sb.append(LINE_BREAK);
			sb.append(TAB).append(String.format("public void set%s(%s %s) {", strNameCap, column.getConvertType(), CommonFunc.getConvertNameCamelCase(column.getName()))).append(LINE_BREAK);
			sb.append(TAB).append(TAB).append(String.format("%s.Set(\"%s\", %s);", CommonFunc.getConvertNameCamelCase(getName()), column.getName(), CommonFunc.getConvertNameCamelCase(column.getName()))).append(LINE_BREAK);
			sb.append(TAB).append("}").append(LINE_BREAK);
			sb.append(LINE_BREAK);
			// The generated date getter assigns the plain getter's result to a String, so it
			// compiles only when getConvertType gives String for date columns; it returns null for
			// a null value and otherwise parses with CommonDefine.DATE_FORMAT_PATTERN.
			if (column.isDateType()) {
				sb.append(TAB).append(String.format("public Date get%sDate() {", strNameCap)).append(LINE_BREAK);
				sb.append(TAB).append(TAB).append(String.format("String str%s = get%s();", strNameCap, strNameCap)).append(LINE_BREAK);
				sb.append(TAB).append(TAB).append(String.format("if (str%s == null) {", strNameCap)).append(LINE_BREAK);
				sb.append(TAB).append(TAB).append(TAB).append("return null;").append(LINE_BREAK);
				sb.append(TAB).append(TAB).append("}").append(LINE_BREAK);
				sb.append(TAB).append(TAB).append(String.format("return CommonMethod.getDate(str%s, CommonDefine.DATE_FORMAT_PATTERN);", strNameCap)).append(LINE_BREAK);
				sb.append(TAB).append("}").append(LINE_BREAK);
				sb.append(LINE_BREAK);
			}
		}
		sb.append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);	
		// Written into the same services directory that the Service class below also uses.
		CommonFunc.writeToFile(path + File.separator + classPackage.replace(".", File.separator), String.format("%s.java", className), sb.toString(), false);		
				
		//service
		String tableName = convertName.replace("Info", "");
		// The service class name is the row class name plus "Service", e.g. "UserInfo" becomes
		// "UserService" and "SmRole" becomes "SmRoleService".
		className = String.format("%sService", tableName);
		classPackage = String.format("%s%s", packageName, SERVICE_PACKAGE_SUFFIX);
		sb.setLength(0);
		sb.append("package").append(SPACE).append(classPackage).append(SEMICOLON).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append("import java.util.ArrayList;").append(LINE_BREAK);
		sb.append("import java.util.List;").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(String.format("import %s.dao.CommonDaoFactory;", packageName)).append(LINE_BREAK);
		sb.append(String.format("import %s.dao.DaoValue;", packageName)).append(LINE_BREAK);		
		sb.append(String.format("import %s%s.Tbl%s;", packageName, TABLE_PACKAGE_SUFFIX, convertName)).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(String.format("public class %s {", className)).append(LINE_BREAK);
		sb.append(LINE_BREAK);
		// The generated constructor is private, so the Service class is used only through its
		// static methods.
		sb.append(TAB).append(String.format("private %s() {", className)).append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(String.format("public static List<%s> get%sListAll(String option) {", tableName, tableName)).append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(String.format("Tbl%s tblInfo = new Tbl%s();", convertName, convertName)).append(LINE_BREAK);	
		sb.append(LINE_BREAK);
		// The generated code applies the select option only when it is non-null and non-empty; the
		// overload without arguments passes null and so selects with no option.
		sb.append(TAB).append(TAB).append("if (option != null && !option.isEmpty()) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(TAB).append("tblInfo.SetSelectOption(option);").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("List<DaoValue> list = CommonDaoFactory.Select(tblInfo);").append(LINE_BREAK);
		// The generated method returns null, not an empty list, when the select gives nothing, so
		// its callers must check for null.
		sb.append(TAB).append(TAB).append("if (list == null || list.isEmpty()) {").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(TAB).append("return null;").append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(String.format("List<%s> ret = new ArrayList<>();", tableName)).append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("for (DaoValue dao : list) {").append(LINE_BREAK);
		// Each returned DaoValue is cast to the Tbl class and wrapped in the services wrapper,
		// which relies on Select giving back Tbl instances for a Tbl query.
		sb.append(TAB).append(TAB).append(TAB).append(String.format("ret.add(new %s((Tbl%s) dao));", tableName, convertName)).append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(TAB).append("return ret;").append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);
		sb.append(TAB).append(String.format("public static List<%s> get%sListAll() {", tableName, tableName)).append(LINE_BREAK);
		sb.append(TAB).append(TAB).append(String.format("return get%sListAll(null);", tableName)).append(LINE_BREAK);
		sb.append(TAB).append("}").append(LINE_BREAK);
		sb.append("}").append(LINE_BREAK);
		sb.append(LINE_BREAK);	
		// Lands beside the wrapper; with path "out", package "com.app" and table class "User" the
		// file is out/com/app/services/UserService.java.
		CommonFunc.writeToFile(path + File.separator + classPackage.replace(".", File.separator), String.format("%s.java", className), sb.toString(), false);
	}
}
