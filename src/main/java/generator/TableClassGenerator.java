/*
 * Reads a MySQL-style CREATE TABLE dump line by line, turns each table block into a Table with its
 * columns and primary key, and has each valid table write its generated class into the output
 * folder under the given package. main keeps a single current-table variable while scanning. A
 * start line opens a new table, column and key lines fill it, and an ENGINE=InnoDB closing line
 * validates and stores it. Lines outside a table block are skipped.
 */
package generator;

import java.util.ArrayList;
import java.util.List;

public class TableClassGenerator {
    /*
     * CREATE TABLE `sm_role` (
     *  `id` int(11) unsigned NOT NULL AUTO_INCREMENT,
     *  ......
     * ) ENGINE=InnoDB .....
     */
    public static final String REG_TABLE_START = "^CREATE TABLE `?(\\w+)`?\\s*\\(.*$";
    /**
     * Only a closing line that names ENGINE=InnoDB ends a table block.
     */
    public static final String REG_TABLE_END = "^\\)\\s*ENGINE=InnoDB.*$";
    //  `id` int(11) unsigned NOT NULL AUTO_INCREMENT
    public static final String REG_COLUMN_DEF = "^\\s*`?(\\w+)`?\\s+(\\w+)(?:\\(\\d+(?:,\\d+)?\\))?(?:\\s+(\\w+)\\b.*|,?)$";
    // PRIMARY KEY (`id`)
    public static final String REG_PRIMARY_KEY_DEF = "^\\s*PRIMARY KEY\\s*\\(`?(\\w+)`?(,`?\\w+`?)*\\).*$";

    /**
     * Exactly three arguments are required, and their order does not matter because each is
     * recognised by its prefix. For example, "-i/tmp/a.sql" gives "/tmp/a.sql", and if a prefix
     * repeats, the last one wins.
     */
    public static void main(String[] args) {
        if(args == null || args.length != 3) {
           return;
        }
        String inputSql = null;
        String outputFolder = null;
        String packageName = null;
        for(String arg : args) {
            if(arg.startsWith("-i")) {
                inputSql = arg.substring(2);
            } else if(arg.startsWith("-o")) {
                outputFolder = arg.substring(2);
            } else if(arg.startsWith("-p")) {
                packageName = arg.substring(2);
            }
        }
        System.out.println(inputSql);
        System.out.println(outputFolder);
        System.out.println(packageName);
        if(inputSql == null || inputSql.isEmpty()) {
            System.out.println("No input sql file, use option -i to specific sql file path!");
            return;
        }
        if(outputFolder == null || outputFolder.isEmpty()) {
            System.out.println("No output folder file, use option -o to specific output folder!");
            return;
        }
        if(packageName == null || packageName.isEmpty()) {
            System.out.println("No package name, use option -p to specific package name!");
            return;
        }
        List<String> lines = CommonFunc.getFileContentAllLines(inputSql);
        if(lines == null || lines.isEmpty()) {
            return;
        }
        List<Table> tables = new ArrayList<>();
        Table table = null;
        int lineNum = 0;
        for(String line : lines) {
            lineNum++;
            if(line.matches(REG_TABLE_START)) {
                table = new Table();
                table.setName(line.replaceAll(REG_TABLE_START, "$1").trim());
            } else {
                if(table == null) {
                    continue;
                }
                if(line.matches(REG_COLUMN_DEF)) {
                    // When group 3 is empty, as in "`name` varchar(32),", split drops the trailing
                    // empty strings. That leaves two parts, so isUnsigned is false.
                    String[] params = line.replaceAll(REG_COLUMN_DEF, "$1,$2,$3").split(",");
                    if(params.length >= 2) {
                        boolean isUnsigned = params.length >= 3 && params[2].equalsIgnoreCase("unsigned");
                        Column column = new Column(params[0].trim(), ColumnDataType.getDataType(params[1].trim()) , isUnsigned);
                        if(column.isValid()) {
                            table.addColumn(column);
                        } else {
                            System.out.println(String.format("Column invalid! line(%d): %s", lineNum, line));
                        }
                    }
                } else if(line.matches(REG_PRIMARY_KEY_DEF)) {
                    table.setPrimaryKey(line.replaceAll(REG_PRIMARY_KEY_DEF, "$1").trim());
                } else if(line.matches(REG_TABLE_END)){
                    if(table.isValid()) {
                        tables.add(table);
                    } else {
                        System.out.println(String.format("Table invalid! line(%d): %s", lineNum, line));
                    }
                    // Clearing the table makes later lines ignored until the next CREATE TABLE
                    // line.
                    table = null;
                }
            }
        }
        // Keeps a last table whose closing line never matched REG_TABLE_END.
        if(table != null && table.isValid()) {
            tables.add(table);
        }

        if(tables.isEmpty()) {
            System.out.println("No table found!");
            return;
        }
        System.out.println(String.format(">>>Start generating code for %d tables:", tables.size()));
        for(Table t : tables) {
            t.generateClassContent(outputFolder, packageName);
        }
        System.out.println("<<<Generating code done!");
    }
}
