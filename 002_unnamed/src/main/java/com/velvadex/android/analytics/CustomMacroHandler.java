/*
 * Supplies values for the noun and verb function-call macros by splitting a hyphen-separated
 * parameter. The noun macro returns the first part, and the verb macro joins the remaining parts
 * with spaces. For example, shop-add-to-cart gives shop as the noun and add to cart as the verb
 * phrase. Unknown function names, missing or empty parameters and empty results all yield an empty
 * string.
 */
package com.velvadex.android.analytics;

import com.google.android.gms.tagmanager.Container;

import java.util.Map;

//Macro Handler class to be configured in GTM container for String Replacement
class CustomMacroHandler implements Container.FunctionCallMacroCallback {

    @Override
    public Object getValue(String funcName, Map<String, Object> params) {
        String rtnVal = "";

        if (funcName.equals("noun")){
            String word = (String) params.get("noun");

            if (word != null && !word.isEmpty()){
                String noun = getNoun(word);

                if (noun != null && !noun.isEmpty()){
                    rtnVal = noun;
                }
            } else {
                rtnVal = "";
            }
        } else if (funcName.equals("verb")){
            String word = (String) params.get("verb");

            if (word != null && !word.isEmpty()){
                String verbPhrase = getVerbPhrase(word);

                if (verbPhrase != null && !verbPhrase.isEmpty()){
                    rtnVal = verbPhrase;
                }
            } else {
                rtnVal = "";
            }
        }
        return rtnVal;
    }

    private String getNoun(String word){
        // split drops trailing empty parts, so a word made only of hyphens gives an empty array
        // and the noun stays empty.
        String[] words = word.split("-");
        String noun = "";

        if (words.length >= 1){
            if (words[0] != null && !words[0].isEmpty()){
                noun = words[0];
            }
        }

        return noun;
    }

    private String getVerbPhrase(String word){
        String[] words = word.split("-");
        String verbPhrase = "";

        // Starting at index 1 skips the noun; a word without a hyphen leaves the phrase empty.
        for (int i = 1; i < words.length; i++){
            if (i == 1){
                verbPhrase = words[1];
            } else {
                verbPhrase += " " + words[i];
            }

        }

        return verbPhrase;
    }
}
