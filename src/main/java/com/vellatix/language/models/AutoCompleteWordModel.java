package com.vellatix.language.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A trie of words. autoComplete lists the stored words that start with a prefix: the prefix itself
 * first when it is a word, then the longer words in alphabetical order.
 */
public class AutoCompleteWordModel {
    private final Node root = new Node();

    private static final class Node {
        final Map<Character, Node> children = new TreeMap<>();
        boolean isWord;
    }

    public void insert(String word) {
        if (word.isEmpty()) {
            return;
        }
        Node node = root;
        for (char c : word.toCharArray()) {
            node = node.children.computeIfAbsent(c, k -> new Node());
        }
        node.isWord = true;
    }

    public List<String> autoComplete(String prefix) {
        List<String> words = new ArrayList<>();
        Node node = root;
        for (char c : prefix.toCharArray()) {
            node = node.children.get(c);
            if (node == null) {
                return words;
            }
        }
        collect(node, new StringBuilder(prefix), words);
        return words;
    }

    private static void collect(Node node, StringBuilder word, List<String> words) {
        if (node.isWord) {
            words.add(word.toString());
        }
        for (Map.Entry<Character, Node> child : node.children.entrySet()) {
            word.append(child.getKey());
            collect(child.getValue(), word, words);
            word.setLength(word.length() - 1);
        }
    }
}
