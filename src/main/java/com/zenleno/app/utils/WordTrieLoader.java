/*
 * Reads one word per line from the asset 2.png as UTF-8 and builds a trie of nested HashMaps. Each
 * node maps a Character to the next node and holds "isEnd" as "1" where a word ends, otherwise
 * "0". WordFilter walks the result.
 */
package com.zenleno.app.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 从assets读取词库并构建字符树Map
 *
 */
public class WordTrieLoader {
    private String charset = "UTF-8";
    private Context context;

    public WordTrieLoader(Context context) {
        this.context = context;
    }

    public Map loadWords() {
        // 读取词库
        Set<String> wordSet = this.readWordsFromAssets();
        // 将word转换成字符树
        Map wordMap = this.buildTrie(wordSet);
        return wordMap;
    }


    // 从assets读取文件
    private Set<String> readWordsFromAssets() {
        Set<String> wordSet = null;
        try {
            // If opening or reading fails, the stack trace is printed and the method returns null,
            // or the words read so far.
            InputStream is = this.context.getAssets().open("2.png");
            InputStreamReader read = new InputStreamReader(is, this.charset);
            wordSet = new HashSet<String>();
            BufferedReader bufferedReader = new BufferedReader(read);
            String txt = null;
            while ((txt = bufferedReader.readLine()) != null) {
                wordSet.add(txt);
            }
            bufferedReader.close();
            read.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordSet;
    }

    // 将word转换成字符树
    private Map buildTrie(Set<String> wordSet) {
        Map wordMap = new HashMap(wordSet.size());
        for (String word : wordSet) {
            Map nowMap = wordMap;
            for (int i = 0; i < word.length(); i++) {
                char keyChar = word.charAt(i);
                // Shared prefixes reuse nodes: "ab" then "abc" gives a→b (isEnd 1)→c (isEnd 1).
                Object tmpMap = nowMap.get(keyChar);
                if (tmpMap != null) {
                    nowMap = (Map) tmpMap;
                } else {
                    Map<String, String> newMap = new HashMap<>();
                    newMap.put("isEnd", "0");
                    nowMap.put(keyChar, newMap);
                    nowMap = newMap;
                }
                if (i == word.length() - 1) {
                    // isEnd is set only on the last character, so a longer word passing through
                    // never clears a shorter word's end mark; an empty line adds nothing.
                    nowMap.put("isEnd", "1");
                }
            }
        }
        return wordMap;
    }
}
