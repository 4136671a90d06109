/*
 * Serializes a two-level map of section names to key/value pairs into INI text and writes it to a
 * file, all from the constructor. Sections and keys appear in the maps' iteration order, and each
 * line ends with CRLF.
 */
package com.fennolor.filemanage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class IniWriter {

    public static final String LINE_SEPARATOR = "\r\n";
    public static final String encoding = "GB2312";
    private StringBuffer sb = new StringBuffer();
    /**
     * Static, so it is shared by every instance. When true, initWriter encodes with GB2312;
     * otherwise FileWriter uses the platform default charset.
     */
    public static boolean isAscii = false; // 是否有中文出现

    /**
     * All the work happens here. The file is opened and truncated first, then the text is built
     * and written in one call, and the writer is closed in finally even if building or writing
     * throws.
     */
    public IniWriter(String fileName, Map<String, Map<String, String>> ath)
	    throws IOException {
	BufferedWriter bw = null;
	try {
	    bw = initWriter(fileName);

	    initIni(ath);
	    // 将缓冲区内容写入文件
	    bw.write(sb.toString());
	} finally {
	    if (bw != null) {
		bw.close();
	    }
	}
    }

    private void initIni(Map<String, Map<String, String>> ath) {
	Set<Entry<String, Map<String, String>>> set = ath.entrySet();
	for (Iterator<Entry<String, Map<String, String>>> itr = set.iterator(); itr
		.hasNext();) {
	    Entry<String, Map<String, String>> entry = itr
		    .next();
	    String section = entry.getKey();
	    Map<String, String> another = entry.getValue();

	    sb.append("[" + section + "]");// 把[区域名]加到缓冲区
	    sb.append(LINE_SEPARATOR);

	    Set<Entry<String, String>> set2 = another.entrySet();

	    for (Iterator<Entry<String, String>> itr2 = set2.iterator(); itr2
		    .hasNext();) {
		Entry<String, String> e2 = itr2.next();
		// A value of exactly ";" turns the entry into a comment line, so key "note" becomes
		// ";note" instead of "note=;".
		if (";".equals(e2.getValue())) {
		    sb.append(e2.getValue() + e2.getKey());// 将注释标记';'与属性名加入
		} else {
		    sb.append(e2.getKey() + "=" + e2.getValue());// 将属性名和属性值加入缓冲区
		}
		sb.append(LINE_SEPARATOR);
	    }
	}
    }

    private BufferedWriter initWriter(String fileName) throws IOException {
	BufferedWriter bw;
	// 处理文件编码
	File file = new File(fileName);
	if (isAscii) {// 判断是否有中文出现
	    bw = new BufferedWriter(new OutputStreamWriter(
		    new FileOutputStream(file), encoding));
	} else {
	    bw = new BufferedWriter(new FileWriter(file, false));
	}
	return bw;
    }
}
