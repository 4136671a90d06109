/*
 * Parses an INI-style text file into a map from section name to key/value map, with both levels in
 * file order because they are LinkedHashMaps. The constructor feeds every line to parseLine, which
 * adds entries to the section most recently opened, held in current. The getters then look up
 * values through the nested maps. A missing path or a directory leaves the maps empty and throws
 * nothing.
 */
package com.fennolor.filemanage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Ini 文件读取
 *
 */
public class IniReader {
    /**
     * A repeated section name replaces the earlier map under that name.
     */
    protected Map<String, Map<String, String>> sections = new LinkedHashMap<String, Map<String, String>>();
    /**
     * Text from the first of these markers onward is cut from a key line, so "a=b;c" yields value
     * "b".
     */
    private String[] notes = {";", "#", "//"};

    private transient String currentSecion;
    private transient Map<String, String> current;

    public IniReader(String addr) throws IOException
    {
    	BufferedReader reader = null;
        try
        {
        	File cfg = new File(addr);
        	if(cfg.exists() && cfg.isFile())
        	{
        		reader = new BufferedReader(new FileReader(cfg));
                read(reader);
                reader.close();
        	}
        }
        finally
        {
        	if(reader != null)
        		reader.close();
        }
    }

    public boolean containsKey(String section, String key) {
        Map<String, String> sec = sections.get(section);
        return null != sec && null != sec.get(key);
    }

    /**
     * Returns the live map, so a caller's changes show up in later lookups.
     */
    public Map<String, Map<String, String>> getSections() {
        return sections;
    }

    public String getValue(String section, String key) {
        Map<String, String> sec = sections.get(section);
        if (null == sec) {
            return null;
        }
        return sec.get(key);
    }

    public Map<String, String> getValues(String section) {
        return sections.get(section);
    }

    public void parseLine(String line) {
        line = line.trim();
        // A trimmed line wholly inside brackets opens a section; "[ net ]" is stored under "net".
        if (line.matches("\\[.*\\]")) {
            currentSecion = line.replaceFirst("\\[(.*)\\]", "$1");
            current = new LinkedHashMap<String, String>();
            sections.put(currentSecion.trim(), current);
        }
        else if(line.matches(".*=.*")) {
        	if (!line.startsWith("#"))
            if (null == current) return;
            for (String note : notes) {
                int pos = line.indexOf(note);
                if (-1 != pos) {
                    line = line.substring(0, pos);
                }
            }
            // The check is repeated because cutting a comment can remove the "="; split with limit
            // 2 keeps later "=" signs in the value, so "k=a=b" stores "a=b".
            if (line.length() > 0 && -1 != line.indexOf("=")) {
                String[] kv = line.split("=", 2);
                current.put(kv[0].trim(), kv[1].trim());
            }
        }
    }

    public void read(BufferedReader reader) throws IOException {
        String line = null;
        while (null != (line = reader.readLine())) {
            parseLine(line);
        }
    }

    public Set<String> sectionKeys() {
        return sections.keySet();
    }
}
