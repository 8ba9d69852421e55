/*
 * Holds one table column's name, SQL type and unsigned/temp-key flags, and turns them into Java
 * source fragments by delegating to ColumnDataType. isValid guards the fragment builders, which
 * give an empty string while name or type is unset.
 */
package generator;

public class Column {
	private String name;
	private ColumnDataType type;

	private boolean isUnsigned;
	private boolean isTempKey;

	public Column() {
		
	}
	
	public Column(String name, ColumnDataType type, boolean isUnsigned) {
		this.name = name;
		this.type = type;
		this.isUnsigned = isUnsigned;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public ColumnDataType getType() {
		return type;
	}


	public void setType(ColumnDataType type) {
		this.type = type;
	}


	public boolean isUnsigned() {
		return isUnsigned;
	}


	public void setUnsigned(boolean isUnsigned) {
		this.isUnsigned = isUnsigned;
	}


	public boolean isTempKey() {
		return isTempKey;
	}


	public void setTempKey(boolean isTempKey) {
		this.isTempKey = isTempKey;
	}


	public boolean isValid() {
		if(type == null || name == null) {
			return false;
		}
		
		return true;
	}
	
	public boolean isDateType() {
		if(!isValid()) {
			return false;
		}
		
		return type.isDateType();
	}
	
	public String getDefaultValue() {
		if(!isValid()) {
			return "";
		}
		
		// The temp-key flag only changes text and date types, which then default to a quoted "0"
		// instead of an empty literal.
		return type.getDefaultValue(isTempKey());
	}
	
	
	public String getConvertType() {
		return getConvertType(false);
	}
	
	public String getConvertType(boolean isCast) {
		return type.getConvertType(isUnsigned(), isCast);
	}
	
	
	public String getDefination() {
		if(!isValid()) {
			return "";
		}
		
		// For example, name userId with unsigned INT gives "public long userId".
		return String.format("public %s %s", getConvertType(), getName());
	}
	
	public String getInitialization() {
		if(!isValid()) {
			return "";
		}
		
		// For example, userId with INT gives "userId = 0"; with VARCHAR and the temp-key flag set
		// it gives userId = "0".
		return String.format("%s = %s", getName(), getDefaultValue());
	}
}
