/*
 * Lists SQL column types by their lowercase names and maps each one to a Java type name and a
 * default-value literal for generated code. getDataType resolves a name to a constant, and the
 * category tests group the constants into string, date and number types.
 */
package generator;

public enum ColumnDataType {
    VARCHAR("varchar"),
    TINYTEXT("tinytext"),
    MEDIUMTEXT("mediumtext"),
    TEXT("text"),
    DATETIME("datetime"),
    TIMESTAMP("timestamp"),
    TINYINT("tinyint"),
    SMALLINT("smallint"),
    INT("int");
    
    private String name;
    
    private ColumnDataType(String name) {
    	this.name = name;
    }
    
    public String getName() {
    	return name;
    }
    
    /**
     * Text and date types always map to String. Unsigned integers move up one Java size because
     * the signed type of the same width cannot hold the unsigned range: unsigned tinyint reaches
     * 255, past byte's 127, so it becomes short. isObjectCast picks the wrapper class name over
     * the primitive.
     */
    public String getConvertType(boolean isUnsigned, boolean isObjectCast) {
    	switch (this) {
		case VARCHAR:
			return "String";
		case TINYTEXT:
			return "String";
		case MEDIUMTEXT:
			return "String";
		case TEXT:
			return "String";
		case DATETIME:
			return "String";
		case TIMESTAMP:
			return "String";
		case TINYINT:
			if(isUnsigned) {
				return isObjectCast?"Short":"short";
			}
			
			return isObjectCast?"Byte":"byte";
		case SMALLINT:
			if(isUnsigned) {
				return isObjectCast?"Integer":"int";
			}
			
			return isObjectCast?"Short":"short";
		case INT:
			if(isUnsigned) {
				return isObjectCast?"Long":"long";
			}
			
			return isObjectCast?"Integer":"int";
		}
    	
    	return null;
    }
    
    /**
     * Results are Java source literals, not values. Text and date types give a quoted "0" when
     * isKey is set and an empty quoted literal otherwise, while number types give 0 whatever isKey
     * is.
     */
    public String getDefaultValue(boolean isKey) {
    	switch (this) {
		case VARCHAR:
			if(isKey) {
				return "\"0\"";
			}
			
			return "\"\"";
		case TINYTEXT:
			if(isKey) {
				return "\"0\"";
			}
			
			return "\"\"";
		case MEDIUMTEXT:
			if(isKey) {
				return "\"0\"";
			}
			
			return "\"\"";
		case TEXT:
			if(isKey) {
				return "\"0\"";
			}
			
			return "\"\"";
		case DATETIME:
			if(isKey) {
				return "\"0\"";
			}
			
			return "\"\"";
		case TIMESTAMP:
			if(isKey) {
				return "\"0\"";
			}
			
			return "\"\"";
		case TINYINT:
			return "0";
		case SMALLINT:
			return "0";
		case INT:
			return "0";
		}
    
    	return null;
    }
    
    
    /**
     * Scans the constants in order and matches their lowercase names ignoring case, so "VarChar"
     * gives VARCHAR. A null or unknown name gives null.
     */
    public static ColumnDataType getDataType(String paramName) {
    	for (ColumnDataType dataType : values()) {
			if(dataType.getName().equalsIgnoreCase(paramName)) {
				return dataType;
			}
		}
    	
    	return null;
    }
    
    /**
     * DATETIME and TIMESTAMP count as date types here and not as string types, even though both
     * convert to String.
     */
    public boolean isDateType() {
    	switch (this) {
		case DATETIME:
			return true;
		case TIMESTAMP:
			return true;
		default:
			break;
		}
    	
    	return false;
    }
    
    public boolean isStringType() {
    	switch (this) {
		case VARCHAR:
			return true;
		case TINYTEXT:
			return true;
		case MEDIUMTEXT:
			return true;
		case TEXT:
			return true;
		default:
			break;
		}
    	
    	return false;
    }
    
    public boolean isNumberType() {
    	switch (this) {
		case TINYINT:
			return true;
		case SMALLINT:
			return true;
		case INT:
			return true;
		default:
			break;
		}
    	
    	return false;
    }
}
