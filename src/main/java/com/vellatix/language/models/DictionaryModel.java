/*
 * Keeps one shared autocomplete dictionary that is filled from a word stream on a background
 * AsyncTask. The constructor installs an empty model at once and starts the task. When the task
 * finishes, onPostExecute swaps in the loaded model, so complete answers from the empty model
 * until then. If reading fails, the error is logged and an empty model is installed in place of a
 * partial one.
 */
package com.vellatix.language.models;

import android.os.AsyncTask;

import androidx.annotation.Keep;

import app.ads.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

@Keep
public class DictionaryModel {
    /**
     * Lazily created singleton. After the first call, getInstance returns it and ignores the
     * stream it is given.
     */
    private static DictionaryModel instance = null;
    public AutoCompleteWordModel mDictionary;

    private class DictionaryLoadTask extends AsyncTask<InputStream, Void, AutoCompleteWordModel> {
        private DictionaryLoadTask() {
        }
        /**
         * Only the first stream passed to execute is read.
         */
        public AutoCompleteWordModel doInBackground(InputStream... inputStreams) {
            // One word per line is read as UTF-8. Surrounding whitespace is trimmed before
            // insertion. The reader, and the stream under it, are closed once read.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStreams[0], StandardCharsets.UTF_8))) {
                AutoCompleteWordModel trie = new AutoCompleteWordModel();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        return trie;
                    }
                    trie.insert(line.trim());
                }
            } catch (Exception e) {
                Logger.logError(DictionaryLoadTask.class.getName(), "Cannot load auto-complete trie for English", e);
                return new AutoCompleteWordModel();
            }
        }
        /**
         * AsyncTask runs this on the main thread, so mDictionary is replaced there and not on the
         * worker thread.
         */
        public void onPostExecute(AutoCompleteWordModel autoCompleteWordModel) {
            DictionaryModel.this.mDictionary = autoCompleteWordModel;
        }
    }

    protected DictionaryModel(InputStream dictIn) {
        // Gives complete a model to query while the background load is still running.
        this.mDictionary = new AutoCompleteWordModel();
        new DictionaryLoadTask().execute(dictIn);
    }

    public static DictionaryModel getInstance(InputStream dictIn) {
        // The null check and assignment are not synchronized, so getInstance is meant to be called
        // from a single thread.
        if (instance == null) {
            instance = new DictionaryModel(dictIn);
        }
        return instance;
    }

    public Collection<String> complete(String prefix) {
        // Queries whichever model mDictionary holds at call time, either the empty placeholder or
        // the loaded one.
        return this.mDictionary.autoComplete(prefix);
    }


}
