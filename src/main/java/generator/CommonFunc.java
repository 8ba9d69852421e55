/*
 * Static helpers for the generator that convert identifier casing and write and read whole text
 * files as UTF-8.
 */
package generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CommonFunc {
	/**
	 * Underscores are dropped and the letter after each one is uppercased, while other ASCII
	 * letters are lowercased. isFirstUp sets the case of the first letter. For example, "USER_ID"
	 * gives "userId", or "UserId" when isFirstUp is set. A non-letter still clears the pending
	 * uppercase, so "a_1b" gives "a1b".
	 */
	public static String getConvertNameCamelCase(String name, final boolean isFirstUp) {
		if(name == null) {
			return name;
		}
		
		StringBuilder sb = new StringBuilder();
		
		boolean isUp = isFirstUp;
		int len = name.length();
		for (int i = 0; i < len; i++) {
			char c = name.charAt(i);
			if(c == '_'){
				isUp = true;
				continue;
			}
			
			if(c>='a' && c<='z' && isUp){
				c = (char) (c - 'a' + 'A');
			}else if(c>='A' && c<='Z' && !isUp) {
				c = (char) (c - 'A' + 'a');
			}
			
			sb.append(c);
			isUp = false;
		}
		
		return sb.toString();
	}
	
	public static String getConvertNameCamelCase(String name) {
		return getConvertNameCamelCase(name, false);
	}
	
	/**
	 * 首字符大写，如果不是字母，不做改变
	 */
	public static String Capitalize(String input) {
		if(input == null) {
			return input;
		}
		
		StringBuilder sb = new StringBuilder();
		
		// Only the first character can change, and the rest keeps its case, unlike the camel-case
		// conversion, which lowercases it.
		boolean isUp = true;
		int len = input.length();
		for (int i = 0; i < len; i++) {
			char c = input.charAt(i);
			
			if(c>='a' && c<='z' && isUp){
				c = (char) (c - 'a' + 'A');
			}
			
			sb.append(c);
			isUp = false;
		}
		
		return sb.toString();
	}
	
	public static void writeToFile(String path, String fileName, String content) {
		writeToFile(path, fileName, content, true);
	}

	/**
	 * The folder is created first, and the result of mkdirs is not checked. An existing file is
	 * kept only when overwrite is false. Write errors are printed and not thrown, so callers
	 * cannot tell that a write failed.
	 */
	public static void writeToFile(String path, String fileName, String content, boolean overwrite) {
		File folder = new File(path);
		folder.mkdirs();
		
		File file = new File(String.format("%s%s%s", path, File.separator,fileName));
		if(file.exists() && overwrite == false){
			return;
		}
		
		OutputStream output = null;
		try {
			output = new FileOutputStream(file);
			output.write(content.getBytes("UTF-8"));
			output.flush();
		} catch (IOException e) {
			System.out.println(String.format("Write file failed! %s: %s", file.getPath(), e.getMessage()));
		} finally {
			if(output != null)
				try {
					output.close();
				} catch (IOException e) {
				}
		}
	}
	
	public static List<String> getFileContentAllLines(String pathFile)
	{
		File file = new File(pathFile);
		List<String> ret = null;
		// Returns null when the path is missing, is not a regular file or cannot be read. This
		// differs from an empty list for an empty file.
		if (!file.exists() || !file.isFile()) {
			return ret;
		}
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			
			String line;
			ret = new ArrayList<String>();
			while ((line = br.readLine()) != null) {
				// Only zero-length lines are skipped, and lines holding just whitespace are kept.
				if(line.isEmpty()){
					continue;
				}
				
				ret.add(line);
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			// A read error drops any lines read so far, so the caller gets null and never a
			// partial list.
			ret = null;
		}finally {
			if(br != null)
				try {
					br.close();
				} catch (IOException e) {
				}
		}
		
		return ret;
	}

}
