/*
 * Finds and masks listed words in text using a character trie that WordTrieLoader loads once, when
 * the first instance is made; later getInstance calls ignore their Context. matchLength walks the
 * trie from one position, findWords slides that walk across the text, and replaceWords masks each
 * word found. Mode 1 stops at the shortest word; any other value takes the longest.
 */
package com.zenleno.app.utils;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 过滤词汇
 *
 */
public class WordFilter {

    public static int MODE_EXACT = 1; // 最小匹配规则
    public static int MODE_LOOSE = 2; // 最大匹配规则

    private Context mContext;
    private static WordFilter instance = null;
    private Map mWordMap = null;

    private WordFilter(Context ctx) {
        this.mContext = ctx;
        WordTrieLoader loader = new WordTrieLoader(mContext);
        mWordMap = loader.loadWords();
    }

    public static WordFilter getInstance(Context ctx) {
        if (instance == null) {
            instance = new WordFilter(ctx);
        }
        return instance;
    }

    /**
     * 查找所有匹配的关键词
     *
     * @param source
     *            数据源
     * @param matchType
     *            匹配规则(1-最小匹配规则；2-最大匹配规则)
     * @return 匹配的关键词列表
     */
    public Set<String> findWords(String source, int matchType) {
        Set<String> foundWords = new HashSet<>();
        for (int i = 0; i < source.length(); i++) {
            int length = matchLength(source, i, matchType);
            if (length > 0) {
                foundWords.add(source.substring(i, i + length));
                // Scanning resumes just after a match, so overlapping words are missed: with "ab"
                // and "ba" listed, "aba" yields only "ab".
                i = i + length - 1;
            }
        }

        return foundWords;
    }

    /**
     * 替换敏感词
     *
     * @param source
     *            数据源
     * @param matchType
     *            匹配规则(1-最小匹配规则；2-最大匹配规则)
     * @return 替换后的数据源
     */
    public String replaceWords(String source, int matchType, String repl) {
        Set<String> foundWords = this.findWords(source, matchType);

        for (String word : foundWords) {
            // String.replace changes every occurrence, and the mask keeps the word's length, so
            // "ab" with "*" becomes "**".
            source = source.replace(word, this.repeatString(repl, word.length()));
        }
        return source;
    }

    /**
     * 重复指定字符
     *
     * @param source
     *            需要重复的字符
     * @param count
     *            重复的次数
     * @return 重复后的字符
     */
    private String repeatString(String source, int count) {
        String result = source;
        // A count of 1 or less returns source once.
        for (int i = 1; i < count; i++) {
            result += source;
        }
        return result;
    }

    /**
     * 搜索匹配的长度
     *
     * @param txt
     *            数据源
     * @param begin
     *            数据源搜索起始位置
     * @param matchType
     *            匹配规则(1-最小匹配规则；2-最大匹配规则)
     * @return 匹配关键字长度
     */
    public int matchLength(String txt, int begin, int matchType) {
        // 搜索的当前节点
        Map nd = mWordMap;
        int mark = 0;
        // 最后一个完整词末尾处的字符数
        int endMark = 0;
        // 是否匹配到词的末尾
        boolean done = false;
        for (int i = begin; i < txt.length(); i++) {
            char word = txt.charAt(i);
            // The char autoboxes to Character, matching the trie's child keys; the "isEnd" String
            // key can never be taken for a child.
            nd = (Map) nd.get(word);
            if (nd != null) {
                // 已匹配的字符数
                mark++;
                // 匹配到一个词的末尾
                if ("1".equals(nd.get("isEnd"))) {
                    done = true;
                    endMark = mark;
                    // 如果是最小规则，只要找到第一个匹配
                    if (MODE_EXACT == matchType) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // 没有关键字
        if (!done) {
            mark = 0;
        } else {
            // endMark is returned instead of mark so that characters after the last complete word
            // are dropped. With "ab" and "abcd" listed, "abcx" in loose mode gives 2.
            mark = endMark;
        }
        return mark;
    }

}
