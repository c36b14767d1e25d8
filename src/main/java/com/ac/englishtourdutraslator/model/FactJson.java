/*
 * Gson target for the facts file: facts is null if the key is missing, and each entry holds one
 * text.
 */
package com.ac.englishtourdutraslator.model;

import java.util.List;

/** Gson model of assets/facts.json: {"facts": [{"data": "..."}]}. */
public class FactJson {

    private List<Fact> facts;

    public List<Fact> getFacts() {
        return facts;
    }

    public static class Fact {
        private String data;

        public String getData() {
            return data;
        }
    }
}
