/*
 * An Android input method that draws a themed on-screen keyboard with English layouts, a set of
 * arabic-named layouts, symbol, numeric and email layouts, plus a suggestion strip, a speech input
 * dialog and an emoji popup. Touch keys reach onKey from the keyboard view, and hardware keys
 * reach it through onKeyDown and handleHardwareKey. Letters go to handleLetterKey, which builds
 * the pending word in composingText and shows dictionary completions in predictionView.
 * Separators, Enter, edits and suggestion taps then commit that word through commitCandidate or
 * commitText. Most behaviour rests on shared fields such as languageMode, emailMode, noCandidates,
 * shiftLatched and keyboardSwitched. onInitializeInterface must build the LatinKeyboard objects
 * before onCreateInputView runs, because that method applies one at once, and onStartInput sets
 * the field modes before onStartInputView picks the layout.
 */
package com.vellatix.language.mainservice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vellatix.langauge.viewapp.activity.activity.PermissonActivity;
import com.vellatix.language.R;
import com.vellatix.language.Utilsh.PermissionChecker;
import com.vellatix.language.activity.SettingsActivity;
import com.vellatix.language.activity.ThemesActivity;
import com.vellatix.language.datah.AppConstantsKt;
import com.vellatix.language.models.DictionaryModel;
import com.vellatix.language.viewapp.activity.SpeechDialog;
import com.vellatix.language.viewapp.customViews.LatinKeyboard;
import com.vellatix.language.viewapp.customViews.MyLatinKeyboardView;
import com.vellatix.language.viewapp.customViews.SuggestionBar;
import com.vellatix.language.viewapp.emojicon.EmojiPanel;
import com.vellatix.language.viewapp.emojicon.data.EmojiItem;
import com.vellatix.language.viewapp.emojicon.data.EmojiState;

import app.data.common.prefs.PreferenceStore;
import app.keyboard.common.popup.EmojiPopup;
import app.ads.TextCaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives key events as the keyboard view's OnKeyboardActionListener and setting changes as a
 * SharedPreferences listener. The NewApi lint suppression covers the whole class, so calls that
 * need a newer API, such as VibrationEffect in vibrateKey, must keep their own SDK_INT checks.
 */
@SuppressLint("NewApi")
public class KeyboardInputMethodService extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * 0 selects the arabic-named layouts, prompts and speech locale, and any other value selects
     * English. switchToArabic and switchToEnglish write it through saveInputLanguage, but this
     * class does not read the stored value back, so each new service instance starts at 1.
     */
    public int languageMode = 1;
    /**
     * Set to the service itself in onCreate, so it holds the service context rather than the
     * application context.
     */
    public static Context appContext;
    /**
     * Static, and replaced with the label from the new layout each time onCreateInputView inflates
     * a theme.
     */
    static TextView adLabel;
    public static LinearLayout keyboardContainer;
    /**
     * Static, so the thirteen words appended in onCreate are added again if another service
     * instance is created in the same process, which leaves duplicates in the list.
     */
    private static final List<String> defaultWords = new ArrayList<>();
    public boolean vibrateEnabled;
    public boolean soundEnabled;
    public LinearLayout inputRoot;
    public Button languageButton;
    private LatinKeyboard arabicSymbolsKeyboard;
    private LatinKeyboard emojiKeyboard;
    private LatinKeyboard arabicEmailKeyboard;
    private LatinKeyboard arabicEmailKeyboard2;
    /**
     * Holds "ADD_SPACE" after a suggestion tap so that commitCandidate appends a space to the
     * chosen word. The == test there works because both sides use the same string literal, which
     * Java interns. It is cleared only on the branch that commits a candidate.
     */
    private String pendingAction = "";
    /**
     * The word being typed but not yet committed. updateCompletionsFromDict mirrors it into the
     * editor as composing text, and it is emptied on every commit, on each new or finished field,
     * and when the cursor leaves the composing span.
     */
    public StringBuilder composingText = new StringBuilder();
    private Intent recognizerIntent;
    /**
     * Not assigned in this class, so it keeps the default false, and the caps decisions in
     * updateShiftState and updateShiftForInput rest on getCursorCapsMode alone.
     */
    private boolean autoCompleteSetting;
    /**
     * Time of the last backspace, which handleBackspace uses to limit vibration and sound to
     * presses more than 80 ms apart.
     */
    long lastKeyTime = 0;
    /**
     * The width recorded by onInitializeInterface. The keyboards are rebuilt only when getMaxWidth
     * differs from it.
     */
    private int maxWidth;
    SharedPreferences prefs;
    public SpeechRecognizer speechRecognizer;
    /**
     * When false, onKey treats an uppercase code 65–90 as the end of a one-shot shift and calls
     * handleShiftKey to return to qwertyEnglish. switchToEmailShift sets it to true so its shifted
     * layouts stay in place.
     */
    private boolean autoCaps;
    private boolean autoCompleteEnabled;
    private boolean predictionEnabled;
    private boolean keyPreview;
    /**
     * True while a secondary arabic layout is shown through the -100 key or the shift key. The
     * next plain letter in onKey then calls restoreKeyboard, so the secondary layout lasts for one
     * letter.
     */
    private boolean keyboardSwitched = false;
    /**
     * Records that shift was switched on automatically, for example for an empty English field.
     * switchPartnerLayout checks it so that the first shift press only clears that automatic shift
     * and does not move to the compact layout.
     */
    private boolean shiftLatched;
    // Candidate Words Bar
    private SuggestionBar wordsBar;
    /**
     * The horizontal suggestion strip in the input view. It shares its slot with topButtonsLayout,
     * and hidePredictions and showPredictions swap their visibility.
     */
    RecyclerView predictionView;
    RelativeLayout topButtonsLayout;
    /**
     * Read in onCreate from the default preferences, with a string resource as the key. It chooses
     * which of two toast texts the speech code shows.
     */
    boolean farsiMode;
    private Vibrator vibrator;
    public boolean candidatePicked;
    /**
     * Despite the name, it holds the variation bits of inputType (TYPE_MASK_VARIATION), which
     * onStartInput compares against the email and web-edit variations.
     */
    int inputTypeClass = 0;
    /**
     * The theme id the current input view was built with. onStartInputView rebuilds the view when
     * this differs from keyboardStyleId.
     */
    int lastStyle = -1;
    EditorInfo currentEditorInfo;
    /**
     * True only for a field that asks for auto-complete while the IME is fullscreen. In that state
     * the editor's own CompletionInfo list drives pickCandidate, pickCompletion and swipeRight,
     * and updateCompletions and updateCandidates do nothing.
     */
    private boolean completionsDisabled;
    /**
     * Hardware meta-key state, updated by MetaKeyKeyListener in handleHardwareKey and onKeyUp.
     * onStartInput resets it unless the same field is restarting.
     */
    private long metaState;
    /**
     * The layout chosen for the field in onStartInput. Its only job here is to receive the field's
     * imeOptions at the end of that method.
     */
    private LatinKeyboard lastKeyboard;
    private LatinKeyboard arabicShiftKeyboard;
    private LatinKeyboard engCompactEmail;
    private CompletionInfo[] completions;
    /**
     * The words behind the suggestion strip. pickCompletion(i) commits candidates.get(i), so row
     * positions must match this list's order.
     */
    List<String> candidates;
    private String[][] wordChoices;
    private LatinKeyboard engShiftKeyboard;
    private LatinKeyboard qwertyEnglishCompact;
    private LatinKeyboard engShiftEmailKeyboard;
    private LatinKeyboard arabicKeyboard;
    private LatinKeyboard symbolsArabic;
    private LatinKeyboard urduSymbolsKeyboard;
    private LatinKeyboard symbolsArabic2;
    private LatinKeyboard qwertyEnglish;
    private LatinKeyboard engEmailKeyboard;
    /**
     * Loaded once in onCreate from the raw dict resource. complete() is given the lowercased
     * pending word.
     */
    private DictionaryModel dictionary;
    /**
     * Theme index read in onStartInputView. Only 0–13 have layouts. Any other value makes
     * onCreateCandidatesView throw and leaves keyboardView null in onCreateInputView.
     */
    int keyboardStyleId = 0;
    private LatinKeyboard symbolsEng;
    private LatinKeyboard symbolsShift2;
    private LatinKeyboard symbolsEng2;
    private LatinKeyboard numericKeyboard;
    public MyLatinKeyboardView keyboardView;
    /**
     * True between onBeginningOfSpeech and the end of speech or a result. The mic button does not
     * start another session while it is set.
     */
    public boolean speechActive = false;
    RelativeLayout menuLayout;
    Drawable buttonBackground;
    private ImageView micButton;
    private ImageView themeButton;
    private ImageView emoticonButton;
    RecognitionProgressView speechProgressView;
    /**
     * Not assigned in this class. While it is null, the candidate lists built in updateCompletions
     * and updateCandidates contain only the typed word.
     */
    private List<String> extraWords;
    /**
     * True for number, phone and datetime fields and after onFinishInput. It makes the layout code
     * pick numericKeyboard, handleLetterKey commit keys directly, and the language button ignore
     * taps.
     */
    Boolean noCandidates = false;
    private LatinKeyboard symbolsShift;
    private SpeechRecognizer unusedRecognizer;
    Context context;
    int textColor;
    /**
     * Whether the device offers speech recognition. The mic button shows a "not supported" toast
     * when it is false.
     */
    boolean recognitionAvailable;
    NativeAdView adView;
    /**
     * The adapter now attached to predictionView. showCandidates and pickCandidate replace it with
     * a new one instead of notifying the old one.
     */
    WordsAdapter suggestionAdapter;
    /**
     * Shows each suggestion as a row_country row tinted with the theme text color. It keeps the
     * list it is given, not a copy, so clearWords also empties any field that still points at that
     * list, such as candidates.
     */
    public class WordsAdapter extends RecyclerView.Adapter {
        private List<String> words;
        private int wordColor;

        /**
         * context and buttonBackground are accepted but not stored. Only the word list and the
         * text color affect the rows.
         */
        WordsAdapter(List<String> words, Context context, Drawable buttonBackground, int textColor) {
            this.words = words;
            this.wordColor = textColor;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching, so the RecyclerView adds the row itself while parent
            // still supplies the layout params.
            return new WordViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_country, parent, false));
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof WordViewHolder) {
                ((WordViewHolder) holder).wordText.setTextColor(wordColor);
                ((WordViewHolder) holder).wordText.setText(words.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return words.size();
        }

        /**
         * Row holder whose click listener forwards the tapped position back to the service.
         */
        class WordViewHolder extends RecyclerView.ViewHolder {
            TextView wordText;

            WordViewHolder(View view) {
                super(view);
                wordText = view.findViewById(R.id.words);
                wordText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reaches the enclosing service through the adapter, because this listener
                        // lives two inner classes deep.
                        KeyboardInputMethodService service = outerAdapter().outerService();
                        service.candidatePicked = true;
                        // getAdapterPosition is this row's index in the adapter's list, which is
                        // the candidates list when the adapter was built from it, so the index
                        // selects the same word in pickCompletion.
                        service.pickCompletion(getAdapterPosition());
                    }
                });
            }

            final WordsAdapter outerAdapter() {
                return WordsAdapter.this;
            }
        }

        /**
         * Empties the shared list in place and redraws, so the strip shows no rows until a new
         * adapter is set.
         */
        public void clearWords() {
            words.clear();
            notifyDataSetChanged();
        }

        /**
         * Gives the row holders access to the service that owns this adapter.
         */
        final KeyboardInputMethodService outerService() {
            return KeyboardInputMethodService.this;
        }
    }

    /**
     * Each suffix key ignores its key code and passes a fixed string to onText, which first
     * commits the pending word and then the suffix in one batch edit.
     */
    private void typeDotNet(int keyCode) {
        onText(".net");
    }

    private void typeDotOrg(int keyCode) {
        onText(".org");
    }

    private void typeDotOrUs(int keyCode) {
        onText(".or.us");
    }

    private void typeDotUs(int keyCode) {
        onText(".us");
    }

    private void typeDotEdu(int keyCode) {
        onText(".edu");
    }

    /**
     * INVISIBLE, unlike GONE, keeps the strip's space in the layout, so swapping it with the top
     * buttons does not change the keyboard's height. The null check covers calls made before
     * onCreateInputView has found the view.
     */
    private void hidePredictions() {
        try {
            if (predictionView != null && !predictionView.equals(null)) {
                predictionView.setVisibility(View.INVISIBLE);
                topButtonsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses Character's Unicode tests, so letters and digits of any script count and punctuation,
     * space and newline do not. For example 'a' and '7' are true, and '.' and 10 are false.
     */
    private boolean isWordChar(int code) {
        return Character.isLetter(code) || Character.isDigit(code);
    }

    /**
     * Any failure, including a missing ConnectivityManager, is treated as offline.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A down event followed by an up event makes the editor see one full key press. A null input
     * connection throws here.
     */
    private void sendKeyCode(int i) {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, i));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, i));
    }

    /**
     * Each load method reads one setting from PreferenceStore. onCreateInputView calls all four,
     * and onSharedPreferenceChanged calls them again after any setting changes.
     */
    private void loadAutoCompleteSetting() {
        autoCompleteEnabled = PreferenceStore.getInstance(context).getBoolean("prefAutoComplate");
    }

    /**
     * Turning predictions off also hides the strip at once, so a strip that was showing does not
     * stay on screen.
     */
    private void loadPredictionSetting() {
        predictionEnabled = PreferenceStore.getInstance(context).getBoolean("prefPrediction");
        if (!predictionEnabled) {
            hidePredictions();
        }
    }

    private void loadVibrateSoundSettings() {
        vibrateEnabled = PreferenceStore.getInstance(context).getBoolean("prefVibrate");
        soundEnabled = PreferenceStore.getInstance(context).getBoolean("prefSound");
    }

    private void loadKeyPreviewSetting() {
        keyPreview = PreferenceStore.getInstance(context).getBoolean("prefKeyPreview");
    }

    /**
     * Enter and ASCII digits are sent as real key events, and every other character is committed
     * as text. Enter (10) becomes KEYCODE_ENTER. Digits map onto KEYCODE_0..KEYCODE_9.
     */
    private void sendCharAsKey(int i) {
        // Enter is sent as a key event so the editor handles it as a real Enter. For a digit, '5'
        // is 53, 53 − 48 = 5, and KEYCODE_0 + 5 gives KEYCODE_5. Any other code, such as ',' or a
        // space, is committed as text.
        if (i == 10) {
            sendKeyCode(KeyEvent.KEYCODE_ENTER);
        } else if (i < '0' || i > '9') {
            getCurrentInputConnection().commitText(String.valueOf((char) i), 1);
        } else {
            sendKeyCode(i - '0' + KeyEvent.KEYCODE_0);
        }
    }

    /**
     * Chooses the visible layout from noCandidates, languageMode, emailMode and the field's
     * current text length. It also sets the language button to show the label of the other
     * language.
     */
    private void updateKeyboardState() {
        int length;
        try {
            InputConnection currentInputConnection = getCurrentInputConnection();
            // If the editor returns no extracted text, the resulting exception is caught and the
            // length counts as 0, so an English field starts shifted.
            length = currentInputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length();
        } catch (Exception e) {
            length = 0;
        }

        if (!noCandidates) {

            // In email fields the strip is hidden, because suggestions are not used while typing
            // addresses.
            if (languageMode == 0) { //arabic
                languageButton.setText(R.string.eng_ime);
                if(emailMode) {
                    keyboardView.setKeyboard(arabicEmailKeyboard);
                    hidePredictions();
                } else {
                    keyboardView.setKeyboard(arabicKeyboard);
                }

            } else { //english
                languageButton.setText(R.string.label_arabic);

                //shift on for an empty field, otherwise shift off
                if(emailMode) {
                    // Email layouts start unshifted and unlatched whatever the text length is.
                    hidePredictions();
                    keyboardView.setKeyboard(engEmailKeyboard);
                    keyboardView.setShifted(false);
                    shiftLatched = false;
                } else {

                    // An empty field begins like a sentence: shift on and latched, so the first
                    // shift press in switchPartnerLayout only clears it.
                    if (length <= 0) { //0 means new input
                        keyboardView.setKeyboard(qwertyEnglish);
                        keyboardView.setShifted(true);
                        shiftLatched = true;
                        return;
                    } else {
                        keyboardView.setKeyboard(qwertyEnglish);
                        keyboardView.setShifted(false);
                        shiftLatched = false;
                    }

                }
            }

        } else { //numeric keyboard no candidates
            if (languageMode == 0) { //arabic
                languageButton.setText(R.string.eng_ime);
            } else { //eng
                languageButton.setText(R.string.label_arabic);
            }
            // Fields without candidates show the numeric pad in both languages.
            keyboardView.setKeyboard(numericKeyboard);
        }
    }

    /**
     * The reverse of hidePredictions: the strip is shown and the top buttons are made invisible in
     * the same slot.
     */
    private void showPredictions() {
        try {
            if (predictionView != null && !predictionView.equals(null)) {
                predictionView.setVisibility(View.VISIBLE);
                topButtonsLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both are created in onCreateInputView and are null before it runs. onConfigurationChanged
     * catches the NullPointerException for that case.
     */
    SpeechDialog speechDialog;
    EmojiPopup emojiPopup;

    /**
     * Shows the speech dialog over the keyboard area and wires its buttons each time a session
     * starts. The height is the container height minus the ad view and menu heights, for example
     * 900 − (120 + 100) = 680 px.
     */
    private void setupSpeechDialog() {
        speechDialog.prepare();
        speechDialog.setBackgroundDrawable(null);
        speechDialog.setSize(keyboardContainer.getWidth(), keyboardContainer.getHeight() - (adView.getHeight() + menuLayout.getHeight()));
        speechDialog.show();
        speechDialog.setSpaceClickListener(new SpeechDialog.SpaceClickListener() {
            @Override
            public void onClick(View speechDialog) {
                if (speechDialog != null) {
                    // Space, dot and comma (32, 46, 44) go through handleLetterKey, so with
                    // predictions on they commit the pending word first, just as the keyboard keys
                    // do.
                    handleLetterKey(32);
                }
            }
        });
        speechDialog.setDotClickListener(new SpeechDialog.DotClickListener() {
            @Override
            public void onClick(View speechDialog) {
                if (speechDialog != null) {
                    handleLetterKey(46);
                }
            }
        });
        speechDialog.setCommaClickListener(new SpeechDialog.CommaClickListener() {
            @Override
            public void onClick(View speechDialog) {
                if (speechDialog != null) {
                    handleLetterKey(44);
                }
            }
        });
        speechDialog.setBackspaceClickListener(new SpeechDialog.BackspaceClickListener() {
            @Override
            public void onClick(View speechDialog) {
                // Uses the same shift rule as the delete branch of onKey. Shift is set from the
                // field length before deleting, and nothing is deleted when the field is empty.
                try {
                    InputConnection inputConnection = getCurrentInputConnection();
                    String sentence = inputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int length = sentence.length();
                    if (languageMode == 1 && !emailMode) {
                        if (length > 0) {
                            try {
                                keyboardView.setShifted(false);
                            } catch (NullPointerException ex) {
                                keyboardView.setShifted(true);
                            } catch (Exception e) {
                                keyboardView.setShifted(true);
                            }
                        } else {
                            keyboardView.setShifted(true);
                        }
                    }
                    if (!sentence.equals("")) {
                        handleBackspace(Keyboard.KEYCODE_DELETE);
                    }
                } catch (Exception e) {
                    // If the field text can't be read, one backspace is still performed.
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                }
            }
        });
        speechDialog.setEnterClickListener(new SpeechDialog.EnterClickListener() {
            @Override
            public void onClick(View speechDialog) {
                // The dialog's enter button starts a new recognition session rather than typing a
                // newline.
                startSpeechRecognition();
            }
        });
        speechDialog.setDoneListener(new SpeechDialog.DoneListener() {
        });
        speechDialog.setSpeechStateListener(new SpeechDialog.SpeechStateListener() {
            @Override
            public void onStateChanged(int newState) {
                // SpeechDialog.speechRecognizing is read with an inverted sense in this class:
                // false means a session is open and true means idle. Any state change marks a
                // session as open.
                SpeechDialog.speechRecognizing = false;
            }

            @Override
            public void onSpeechStopRequested() {
                // A stop request stops listening, stops the animation and marks the dialog idle,
                // so the next mic tap can start again.
                speechRecognizer.stopListening();
                speechProgressView.stop();
                SpeechDialog.speechRecognizing = true;
            }
        });
    }

    private void commitCodePoint(int code) {
        // Character.toChars gives two UTF-16 units for a code point above 0xFFFF, so an emoji code
        // such as 0x1F600 is committed as one character.
        getCurrentInputConnection().commitText(String.valueOf(Character.toChars(code)), 1);
    }

    /**
     * Turns a hardware key into a character, using the tracked meta state for modifiers, and sends
     * it through onKey. It returns true only when a character was produced and an input connection
     * exists. Any exception is logged and reported as not handled.
     */
    private boolean handleHardwareKey(int keyCode, KeyEvent keyEvent) {
        try {
            this.metaState = MetaKeyKeyListener.handleKeyDown(this.metaState, keyCode, keyEvent);
            int unicodeChar = keyEvent.getUnicodeChar(MetaKeyKeyListener.getMetaState(this.metaState));
            // Clears one-shot modifiers after the key, so a shift that was pressed and released
            // applies to this character only.
            this.metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(this.metaState);
            InputConnection currentInputConnection = getCurrentInputConnection();
            if (unicodeChar == 0 || currentInputConnection == null) {
                return false;
            }
            // getUnicodeChar sets the top bit (KeyCharacterMap.COMBINING_ACCENT) for a dead key.
            // Masking it off leaves the accent's own code point.
            if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                unicodeChar &= Integer.MAX_VALUE;
            }
            if (composingText.length() <= 0 || emailMode) {
                hidePredictions();
            } else {
                showPredictions();
                // If KeyEvent.getDeadChar can combine the last pending character with the new one,
                // that character is removed and the combined character is typed in its place.
                int deadChar = KeyEvent.getDeadChar(composingText.charAt(composingText.length() - 1), unicodeChar);
                if (deadChar != 0) {
                    composingText.setLength(composingText.length() - 1);
                    unicodeChar = deadChar;
                }

            }
            // Sending the character through onKey with no codes array makes hardware typing follow
            // the same separator, Enter, delete and letter rules as the on-screen keys.
            onKey(unicodeChar, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void commitComposing(InputConnection inputConnection) {
        // Commits candidate 0. After updateCompletionsFromDict that is the dictionary's first
        // completion, not necessarily the word as typed. It is the raw word only when the
        // candidate list is null or empty.
        commitCandidate(inputConnection, 0);
    }

    /**
     * Refreshes the strip after the pending word changes. An empty word hides the strip. Otherwise
     * the strip lists extraWords and then the typed word.
     */
    private void updateCompletions() {
        try {
            if (!completionsDisabled) {
                if (composingText.length() <= 0) {
                    hidePredictions();
                    showCandidates(null, null, false, false);
                } else if (!emailMode) {
                    showPredictions();
                    candidates = new ArrayList<>();
                    if (extraWords != null && extraWords.size() > 0) {
                        for (int i = 0; i < extraWords.size(); i++) {
                            candidates.add(extraWords.get(i));
                        }
                        // With extraWords present the strip is set twice, first without the typed
                        // word and then with it appended, so the second call is the one that stays
                        // visible.
                        showCandidates(candidates, wordChoices, true, true);
                    }
                    candidates.add(composingText.toString());
                    showCandidates(candidates, wordChoices, true, true);
                } else {
                    hidePredictions();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Commits candidates[i], or the raw word when i is past the list, and then empties
     * composingText and the candidates view. For example, with pending "hel", candidates ["hello",
     * "help"], i = 1 and ADD_SPACE, it commits "help ". If the word is empty or the field is an
     * email field, it only hides the strip and commits nothing.
     */
    private void commitCandidate(InputConnection inputConnection, int i) {
        if (composingText.length() <= 0 || emailMode) {
            hidePredictions();
        } else {
            showPredictions();
            if (candidates == null || candidates.size() <= i) {
                // commitText replaces the current composing span, so the underlined pending text
                // in the editor becomes the committed text rather than being duplicated.
                inputConnection.commitText(composingText, 1);
            } else {
                String str = candidates.get(i);
                if (pendingAction == "ADD_SPACE") {
                    inputConnection.commitText(str + " ", 1);
                    pendingAction = "";
                } else {
                    inputConnection.commitText(str, 1);
                }
            }
            composingText.setLength(0);
            updateCandidates();
        }
    }

    /**
     * Shows the pending word in the editor as composing text, then replaces candidates with the
     * dictionary's completions of its lowercase form. Each completion is recased by matchUpperCase
     * to follow the typed word before the strip is refreshed.
     */
    private void updateCompletionsFromDict() {
        candidates = new ArrayList<>();
        getCurrentInputConnection().setComposingText(composingText, 1);
        // The unchecked cast trusts complete() to return strings. A null result throws on the
        // size() call below, which handleLetterKey catches as a NullPointerException.
        candidates = (List<String>) dictionary.complete(composingText.toString().toLowerCase());
        for (int i = 0; i < candidates.size(); i++) {

            candidates.set(i, TextCaseUtils.matchUpperCase(composingText.toString(), candidates.get(i)));
        }
        showCandidates(candidates, null, true, true);
    }

    /**
     * Controls the IME candidates view (wordsBar), not predictionView. It is shown while a word is
     * pending and hidden otherwise. It is skipped when the editor's own completions are in use.
     */
    private void updateCandidates() {
        try {
            if (!completionsDisabled) {
                if (composingText.length() > 0) {
                    setCandidatesViewShown(true);
                    candidates = new ArrayList<>();
                    if (extraWords != null && extraWords.size() > 0) {
                        for (int i = 0; i < extraWords.size(); i++) {
                            candidates.add(extraWords.get(i));
                        }
                        showCompletions(candidates, wordChoices, true, true);
                        return;
                    }
                    candidates.add(composingText.toString());
                    showCompletions(candidates, wordChoices, true, true);
                } else {
                    setCandidatesViewShown(false);
                    showCompletions(null, null, false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * arabicSymbolsKeyboard comes from the same XML as symbolsArabic2 but is a separate object, so
     * identity tests against symbolsArabic2 elsewhere don't match it. switchKeyboard has its own
     * branch for it.
     */
    private void restoreDefaultKeyboard() {
        if (this.keyboardView != null) {
            this.keyboardView.setKeyboard(this.arabicSymbolsKeyboard);
        }
    }

    /**
     * Same dictionary lookup as updateCompletionsFromDict, but the result goes to showCompletions,
     * which only toggles the candidates view and does not refresh the strip.
     */
    private void updateSuggestions() {
        getCurrentInputConnection().setComposingText(composingText, 1);
        candidates = (List<String>) dictionary.complete(composingText.toString().toLowerCase());
        for (int i = 0; i < candidates.size(); i++) {
            candidates.set(i, TextCaseUtils.matchUpperCase(composingText.toString(), candidates.get(i)));
        }
        showCompletions(candidates, null, true, true);
    }

    /**
     * Adjusts shift only for English on qwertyEnglish. When the editor reports a caps mode at the
     * cursor, shift is turned on. Otherwise shift depends on the text length and shiftLatched.
     */
    private void updateShiftState(EditorInfo editorInfo) {
        if (languageMode == 1 && editorInfo != null) {
            if (keyboardView != null && qwertyEnglish == keyboardView.getKeyboard()) {
                EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();

                // The parenthesised ternary is compared with 0, so capsOn is true when the editor
                // has a non-zero inputType and getCursorCapsMode returns any caps flag.
                boolean capsOn = autoCompleteSetting || (currentInputEditorInfo != null && currentInputEditorInfo.inputType != 0
                        ? getCurrentInputConnection().getCursorCapsMode(editorInfo.inputType) : 0) != 0;

                autoCaps = capsOn;
                if (!capsOn) {
                    try {
                        if (emailMode) {
                            return;
                        }
                        String sentence = getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        int length = sentence.length();
                        // With no caps mode, a non-empty field turns shift off. An empty field
                        // flips between on-and-latched and off-and-unlatched on each call.
                        if (length > 0) {
                            //keyboard no shift
                            keyboardView.setShifted(false);
                        } else if (!shiftLatched && !emailMode) {
                            keyboardView.setShifted(true);
                            shiftLatched = true;
                            return;
                        } else {
                            keyboardView.setShifted(false);
                        }
                        shiftLatched = false;
                        return;
                    } catch (NullPointerException e) {
                        // If the text can't be read, a latched shift or an email field is cleared,
                        // and otherwise execution continues past the try so shift is turned on and
                        // latched.
                        if (shiftLatched || emailMode) {
                            keyboardView.setShifted(false);
                            shiftLatched = false;
                            return;
                        }
                    } catch (Exception e) {
                        if (shiftLatched || emailMode) {
                            keyboardView.setShifted(false);
                            shiftLatched = false;
                            return;
                        }
                    }
                    keyboardView.setShifted(true);
                    shiftLatched = true;
                    return;
                }
                // With caps mode on, shift is turned on only if it is not already latched. The
                // latch then takes autoCaps, which is true on this path.
                if (!shiftLatched && !emailMode) {
                    keyboardView.setShifted(true);
                    shiftLatched = autoCaps;
                }
            }
        }
    }

    /**
     * Handles the -101 key, which returns from the shifted arabic layout to the base layout and
     * clears keyboardSwitched. Feedback is given even when no layout changes.
     */
    private void switchFromArabicShift(int i) {
        if (this.vibrateEnabled) {
            vibrateKey();
        }
        if (this.soundEnabled) {
            playKeySound((char) i);
        }

        if (keyboardView != null) {
            if (keyboardView.getKeyboard() == arabicShiftKeyboard) {
                keyboardView.setKeyboard(arabicKeyboard);
                keyboardSwitched = false;
            }
        }
    }

    @Override
    public void onComputeInsets(Insets insets) {
        // Outside fullscreen, copying the visible top into the content top makes the app lay out
        // its content above everything the IME shows, including the candidates area.
        if (!isFullscreenMode()) {
            insets.contentTopInsets = insets.visibleTopInsets;
        }
        super.onComputeInsets(insets);
    }

    /**
     * Both strings are loaded from resources in onCreate. A character listed in wordSeparators
     * ends the pending word in onKey, and one also listed in specialSeparators is typed through
     * handleLetterKey.
     */
    private String specialSeparators;
    private String wordSeparators;

    /**
     * Sets shift explicitly, but only on qwertyEnglish and never in email mode. autoCaps is forced
     * off only when the whole inputType equals TYPE_TEXT_VARIATION_WEB_EDIT_TEXT.
     */
    private void updateShiftForInput(EditorInfo editorInfo, Boolean bool) {
        // Applies the shift state the caller passes in, which is false for web edit fields. For
        // example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_WEB_EDIT_TEXT is 0x01 | 0xA0 = 0xA1,
        // which does not equal 0xA0 in the test below.
        if (editorInfo != null && keyboardView != null && qwertyEnglish == keyboardView.getKeyboard()) {
            EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();

            this.autoCaps = this.autoCompleteSetting || (currentInputEditorInfo != null && currentInputEditorInfo.inputType != 0
                    ? getCurrentInputConnection().getCursorCapsMode(editorInfo.inputType) : 0) != 0;
            if (editorInfo.inputType == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                this.autoCaps = false;
            }
            if (!this.emailMode) {
                keyboardView.setShifted(bool);
            }
        }
    }

    /**
     * Handles the -100 key. Base arabic goes to its shifted layout and email page 1 goes to page
     * 2. The emoji layout stays as it is, and arabicSymbolsKeyboard goes to email page 2 or to the
     * shifted layout.
     */
    private void switchKeyboard(int i) {
        if (this.vibrateEnabled) {
            vibrateKey();
        }
        if (this.soundEnabled) {
            playKeySound((char) i);
        }

        if (keyboardView == null) return;

        LatinKeyboard keyboard = this.keyboardView.getKeyboard();
        if (keyboard == this.arabicKeyboard) {
            this.keyboardView.setKeyboard(this.arabicShiftKeyboard);
            this.keyboardSwitched = true;
        }
        // The first test and this chain both compare the layout read before any change, so moving
        // from arabicKeyboard to the shifted layout does not also trigger a branch here.
        if (keyboard == arabicEmailKeyboard) {
            this.keyboardView.setKeyboard(this.arabicEmailKeyboard2);
            this.keyboardSwitched = true;
        } else if (keyboard == emojiKeyboard) {
            this.keyboardView.setKeyboard(emojiKeyboard);
        } else if (keyboard == this.arabicSymbolsKeyboard) {
            if (emailMode) {
                this.keyboardView.setKeyboard(arabicEmailKeyboard2);
            } else {
                this.keyboardView.setKeyboard(arabicShiftKeyboard);
            }
            this.keyboardSwitched = false;
        }
    }

    /**
     * Commits the pending word before hiding so it is not lost, then closing() lets the keyboard
     * view dismiss any open popup keys.
     */
    private void closeKeyboard() {
        commitComposing(getCurrentInputConnection());
        requestHideSelf(0);
        keyboardView.closing();
    }

    /**
     * Handles the -300 key. The view stays on the emoji layout until another mode key changes it.
     */
    private void switchToEmojiKeyboard(int i) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) i);
        }

        if(keyboardView != null) {
            this.keyboardView.setKeyboard(emojiKeyboard);
        }
    }

    /**
     * Returns to the unshifted English layout, or its email form. onKey also calls it when an
     * uppercase letter arrives with autoCaps off. Feedback is given only for the -12 key itself,
     * because handleLetterKey gives feedback for the letter. Numeric fields ignore it.
     */
    private void handleShiftKey(int i) {

        if (!noCandidates) {
            if (i == -12) {
                if (this.vibrateEnabled) {
                    vibrateKey();
                }
                if (this.soundEnabled) {
                    playKeySound((char) i);
                }
            }
            if (!this.emailMode) {
                keyboardView.setKeyboard(qwertyEnglish);
            } else {
                keyboardView.setKeyboard(engEmailKeyboard);
            }
            keyboardSwitched = false;
        }
    }

    /**
     * Handles the -11 key. Setting autoCaps stops onKey from falling back to qwertyEnglish after
     * each uppercase letter, so this shifted layout stays until changed.
     */
    private void switchToEmailShift(int i) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) i);
        }

        if (!emailMode) {
            keyboardView.setKeyboard(engShiftKeyboard);
        } else {
            keyboardView.setKeyboard(engShiftEmailKeyboard);
        }
        autoCaps = true;
    }

    /**
     * Handles the -200 key. Numeric fields stay on the keypad, and others move to the English
     * symbols page.
     */
    private void switchToNumeric(int i) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) i);
        }

        if(keyboardView != null) {
            if (noCandidates) {
                keyboardView.setKeyboard(numericKeyboard);
            } else {
                keyboardView.setKeyboard(symbolsEng);
            }
        }
    }

    /**
     * Commits or types the pending word according to the field's Enter action, then runs that
     * action through performEditorAction. The only caller passes 10, which isWordChar rejects, so
     * the append-and-lookup branches below are not reached from onKey.
     */
    private void handleEnterAction(int i) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) i);
        }
        InputConnection currentInputConnection = getCurrentInputConnection();
        // The mask keeps the editor action and the no-enter-action flag. With that flag set the
        // result is none of the actions GO to DONE, so Enter takes the newline path and no editor
        // action runs.
        int editorAction = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // GO to NEXT commit composingText as typed, then reach performEditorAction at the end.
        // DONE performs its action and returns from inside its own branch.
        if (editorAction != EditorInfo.IME_ACTION_GO) {
            if (editorAction != EditorInfo.IME_ACTION_SEARCH) {
                if (editorAction != EditorInfo.IME_ACTION_SEND) {
                    if (editorAction != EditorInfo.IME_ACTION_NEXT) {
                        if (editorAction != EditorInfo.IME_ACTION_DONE) {
                            // Reached for the actions UNSPECIFIED, NONE and PREVIOUS, and for any
                            // value with the no-enter-action flag set.
                            // Enter is typed as a character after the pending word, and no editor
                            // action is performed.
                            if (!predictionEnabled) {
                                // With predictions off, handleLetterKey commits keys directly and
                                // does not build composingText. The line still commits it, and
                                // then types the newline.
                                getCurrentInputConnection().commitText(composingText, 1);
                                commitCodePoint(i);
                                return;
                            } else {
                                try {
                                    if (isWordChar(i)) {
                                        composingText.append((char) i);
                                        currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                        updateSuggestions();
                                    } else {

                                        // Both settings commit the word as typed here. On the DONE
                                        // path, autoCompleteEnabled instead commits the first
                                        // dictionary completion.
                                        if (autoCompleteEnabled) {
                                            getCurrentInputConnection().commitText(composingText, 1);
                                        } else {
                                            getCurrentInputConnection().commitText(composingText, 1);
                                        }
                                        commitCodePoint(i);
                                    }
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        } else if (predictionEnabled) {
                            try {
                                if (isWordChar(i)) {
                                    composingText.append((char) i);
                                    updateSuggestions();
                                } else if (autoCompleteEnabled) {
                                    // DONE with auto-complete commits candidate 0, which can be
                                    // the first dictionary completion rather than the typed word.
                                    // With predictions off, DONE skips this branch and reaches the
                                    // performEditorAction call at the end.
                                    commitComposing(getCurrentInputConnection());
                                } else {
                                    getCurrentInputConnection().commitText(composingText, 1);
                                }
                                currentInputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    } else if (predictionEnabled) {
                        // NEXT, SEND, SEARCH and GO each commit the pending word as typed before
                        // their action. With predictions off they commit nothing first and go
                        // straight to the action.
                        if (!isWordChar(i)) {
                            getCurrentInputConnection().commitText(composingText, 1);
                        } else {
                            composingText.append((char) i);
                            updateSuggestions();
                        }
                    }
                } else if (predictionEnabled) {
                    if (!isWordChar(i)) {
                        getCurrentInputConnection().commitText(composingText, 1);
                    } else {
                        composingText.append((char) i);
                        updateSuggestions();
                    }
                }
            } else if (predictionEnabled) {
                if (!isWordChar(i)) {
                    getCurrentInputConnection().commitText(composingText, 1);
                } else {
                    composingText.append((char) i);
                    updateSuggestions();
                }
            }
        } else if (predictionEnabled) {
            if (!isWordChar(i)) {
                getCurrentInputConnection().commitText(composingText, 1);
            } else {
                composingText.append((char) i);
                updateSuggestions();
            }
        }
        currentInputConnection.performEditorAction(editorAction);
    }

    /**
     * Handles the mode-change key. From any of the three arabic symbol pages it returns to arabic
     * letters, or their email form. From any other layout, English included, it opens
     * symbolsArabic, or the numeric pad when the field has no candidates.
     */
    private void switchToSymbols(int i) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) i);
        }

        if (keyboardView != null) {
            LatinKeyboard keyboard = this.keyboardView.getKeyboard();

            Keyboard keyboard2;
            if (!(keyboard == this.symbolsArabic || keyboard == this.symbolsArabic2 || keyboard == urduSymbolsKeyboard)) {
                if (noCandidates) {
                    keyboard2 = numericKeyboard;
                } else {
                    keyboard2 = symbolsArabic;
                }
            } else if (!emailMode) {
                keyboard2 = arabicKeyboard;
            } else {
                keyboard2 = arabicEmailKeyboard;
            }
            if (keyboard2 == this.symbolsArabic) {
                // The symbols page is reset to unshifted before being shown, so a shift left on it
                // earlier does not carry over.
                keyboard2.setShifted(false);
            }
            this.keyboardView.setKeyboard(keyboard2);
            if (this.keyboardSwitched) {
                this.keyboardSwitched = false;
            }
        }
    }

    /**
     * Handles the shift key by pairing layouts. For example, on qwertyEnglish with shiftLatched
     * set, the first press only clears shift, the second goes to the compact layout, and the third
     * goes back. Symbol pages switch to their second page, and in number fields they go to the
     * numeric pad.
     */
    private void switchPartnerLayout(int i) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) i);
        }

        if (keyboardView == null) return;

        LatinKeyboard keyboard = this.keyboardView.getKeyboard();
        if (keyboard == this.qwertyEnglish) {
            if (shiftLatched) {
                this.keyboardView.setKeyboard(this.qwertyEnglish);
                this.keyboardView.setShifted(false);
                this.autoCaps = false;
                shiftLatched = false;
            } else {
                if(emailMode){
                    keyboardView.setKeyboard(engCompactEmail);
                } else {
                    this.keyboardView.setKeyboard(this.qwertyEnglishCompact);
                }

                this.autoCaps = false;
            }
        } else if (keyboard == this.qwertyEnglishCompact) {
            this.keyboardView.setKeyboard(this.qwertyEnglish);
            this.autoCaps = false;
        } else if (keyboard == this.symbolsEng) {
            if (noCandidates) {
                keyboardView.setKeyboard(numericKeyboard);
            } else {
                keyboardView.setKeyboard(symbolsEng2);
            }
        } else if (keyboard == engEmailKeyboard) {
            if (shiftLatched) {
                this.keyboardView.setKeyboard(engEmailKeyboard);
                this.keyboardView.setShifted(false);
                this.autoCaps = false;
                shiftLatched = false;
            } else {
                this.keyboardView.setKeyboard(engCompactEmail);
                this.autoCaps = false;
            }
        } else if (keyboard == engCompactEmail) {
            this.keyboardView.setKeyboard(engEmailKeyboard);
            this.autoCaps = false;
        } else if (keyboard == symbolsShift) {
            if (!noCandidates) {
                keyboardView.setKeyboard(this.symbolsShift2);
            } else {
                keyboardView.setKeyboard(numericKeyboard);
            }
        } else if (keyboard == this.symbolsEng2) {
            if (!noCandidates) {
                keyboardView.setKeyboard(this.symbolsEng);
            } else {
                keyboardView.setKeyboard(numericKeyboard);
            }
        } else if (keyboard == this.symbolsArabic) {
            if (!noCandidates) {
                keyboardView.setKeyboard(this.symbolsArabic2);
            } else {
                keyboardView.setKeyboard(numericKeyboard);
            }
        } else if (keyboard == this.symbolsArabic2) {
            if (!noCandidates) {
                keyboardView.setKeyboard(this.symbolsArabic);
            } else {
                keyboardView.setKeyboard(numericKeyboard);
            }
        } else if (keyboard == this.arabicKeyboard) {
            keyboardView.setKeyboard(arabicShiftKeyboard);
            keyboardSwitched = true;
        } else if (keyboard == arabicShiftKeyboard) {
            keyboardView.setKeyboard(arabicKeyboard);
            keyboardSwitched = false;
        } else if (keyboard == arabicEmailKeyboard) {
            this.keyboardView.setKeyboard(arabicEmailKeyboard2);
        } else if (keyboard == arabicEmailKeyboard2) {
            this.keyboardView.setKeyboard(arabicEmailKeyboard);
        }
    }

    /**
     * Ends a one-shot secondary layout by showing the base arabic layout, or its email form.
     */
    private void restoreKeyboard() {
        if (!emailMode) {
            keyboardView.setKeyboard(arabicKeyboard);
        } else {
            keyboardView.setKeyboard(arabicEmailKeyboard);
        }
        keyboardSwitched = false;
    }

    /**
     * Handles the -800 key. Fields without candidates get the numeric pad instead.
     */
    private void switchToUrduSymbols(int i) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) i);
        }

        if (keyboardView != null) {
            if (noCandidates) {
                keyboardView.setKeyboard(numericKeyboard);
            } else {
                keyboardView.setKeyboard(urduSymbolsKeyboard);
            }
        }
    }

    /**
     * Set in onStartInput for email variations. The number, phone and datetime cases and the
     * default case don't reset it, so those keep the value left by the previous field.
     */
    boolean emailMode = false;

    private void typeDotCoUs(int i) {
        onText(".co.us");
    }

    private void typeDotCom(int i) {
        onText(".com");
    }

    private void typeDotGov(int i) {
        onText(".gov");
    }

    private void typeDotGoUs(int i) {
        onText(".go.us");
    }

    private ImageView settingsButton;

    /**
     * Tests the character, narrowed to a char, against the resource string. Before onCreate the
     * string is null and the call throws.
     */
    public boolean isSpecialSeparator(int i) {
        if (this.specialSeparators.contains(String.valueOf((char) i))) {
            return true;
        }
        return false;
    }

    public boolean isWordSeparator(int i) {
        if (this.wordSeparators.contains(String.valueOf((char) i))) {
            return true;
        }
        return false;
    }

    /**
     * Used by swipeRight, which calls it only while the editor's own completions are active.
     */
    public void pickFirstCandidate() {
        pickCandidate(0);
    }

    /**
     * In the editor-completions state it commits the CompletionInfo at i and rebuilds the strip
     * from candidates. Otherwise both remaining branches do the same thing: commit candidate i
     * with a trailing space through commitCandidate.
     */
    public void pickCandidate(int i) {
        if (this.completionsDisabled && this.completions != null && i >= 0 && i < this.completions.length) {
            CompletionInfo completionInfo = this.completions[i];
            System.out.println("ci ->->->> " + completionInfo);
            getCurrentInputConnection().commitCompletion(completionInfo);
            if (suggestionAdapter != null) {
                // Clearing the old adapter empties its list in place. If that list is the same
                // object as candidates, the new adapter below starts empty.
                suggestionAdapter.clearWords();
            }
            suggestionAdapter = new WordsAdapter(candidates, this, buttonBackground, textColor);
            predictionView.setAdapter(suggestionAdapter);

            updateShiftState(getCurrentInputEditorInfo());
            return;
        } else if (this.composingText.length() > 0) {
            System.out.println("index " + i);
            this.pendingAction = "ADD_SPACE";
            commitCandidate(getCurrentInputConnection(), i);
        } else if (this.composingText.length() == 0) {
            System.out.println("index " + i);
            this.pendingAction = "ADD_SPACE";
            commitCandidate(getCurrentInputConnection(), i);
        }
    }

    /**
     * Persists the language choice under INPUT_LANGUAGE, where 0 is arabic and 1 is English.
     */
    public void saveInputLanguage(int language) {
        PreferenceStore.getInstance(context).putInt("INPUT_LANGUAGE", language);
    }

    /**
     * Fills the suggestion strip with a new adapter whenever there are words. Email fields hide
     * the strip even when there are words. The other arguments are only printed to standard
     * output.
     */
    public void showCandidates(List<String> suggestions, String[][] wordChoices, boolean completions, boolean typedWordValid) {
        System.out.println("completions>> " + suggestions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completions);
        System.out.println("typedWordValid>> " + typedWordValid);
        if (suggestions != null && suggestions.size() > 0) {
            if (emailMode) {
                hidePredictions();
                return;
            }
            showPredictions();
            if (suggestionAdapter != null) {
                suggestionAdapter.clearWords();
            }
            suggestionAdapter = new WordsAdapter(suggestions, this, buttonBackground, textColor);
            try {
                predictionView.setAdapter(suggestionAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                hidePredictions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only shows or hides the IME candidates view according to whether the list has entries. The
     * words are not copied into wordsBar here.
     */
    public void showCompletions(List<String> suggestions, String[][] wordChoices, boolean completions, boolean typedWordValid) {
        System.out.println("completions>> " + suggestions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completions);
        System.out.println("typedWordValid>> " + typedWordValid);
        if (suggestions == null || suggestions.size() <= 0) {
            setCandidatesViewShown(false);
        } else {
            setCandidatesViewShown(true);
        }
    }

    /**
     * Called from strip row taps. It mirrors pickCandidate, but in the editor-completions state it
     * clears wordsBar instead of rebuilding the strip.
     */
    public void pickCompletion(int i) {
        if (this.completionsDisabled && this.completions != null && i >= 0 && i < this.completions.length) {
            CompletionInfo completionInfo = this.completions[i];
            System.out.println("ci ->->->> " + completionInfo);
            getCurrentInputConnection().commitCompletion(completionInfo);
            if (wordsBar != null) {
                wordsBar.clearSuggestions();
            }
            updateShiftState(getCurrentInputEditorInfo());
        } else if (this.composingText.length() > 0) {
            System.out.println("index " + i);
            this.pendingAction = "ADD_SPACE";
            commitCandidate(getCurrentInputConnection(), i);
        } else if (this.composingText.length() == 0) {
            System.out.println("index " + i);
            this.pendingAction = "ADD_SPACE";
            commitCandidate(getCurrentInputConnection(), i);
        }
    }

    public void openSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        // A service has no activity task, so NEW_TASK is needed to start an activity from here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(getResources().getString(R.string.mainAct), false);
        startActivity(intent);
    }

    public void onSpeechResults(Bundle bundle) {
        List<String> list = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Commits any pending word, the first recognized phrase and a trailing space in one
        // commit, then empties composingText. An empty result list throws on get(0).
        getCurrentInputConnection().commitText(composingText + list.get(0) + " ", 1);
        composingText.setLength(0);
        speechActive = false;
    }

    /**
     * Opens the emoji popup over the whole keyboard container. It is sized when shown because the
     * container has no height yet when onCreateInputView creates the popup.
     */
    public void showEmojiPanel() {
        emojiPopup.prepare();
        emojiPopup.setBackgroundDrawable(null);
        emojiPopup.setSize(keyboardContainer.getWidth(), keyboardContainer.getHeight());
        emojiPopup.show();
        emojiPopup.setEmojiSelectListener(new EmojiPanel.EmojiSelectListener() {
            @Override
            public void onEmojiSelected(EmojiItem emojiItem) {
                if (emojiItem != null) {
                    if (vibrateEnabled) {
                        vibrateKey();
                    }
                    if (soundEnabled) {
                        playKeySound(1);
                    }
                    // The pending word is committed as typed, without the dictionary, in front of
                    // the emoji, and then the buffer is emptied.
                    getCurrentInputConnection().commitText(composingText + emojiItem.getEmoji(), 1);
                    composingText.setLength(0);
                }
            }
        });
        emojiPopup.setPopupClickListener(new EmojiPopup.EmojiPopupClickListener() {
            @Override
            public void onClick(View okButton) {
                // The popup's delete button uses the same shift rule and backspace as onKey's
                // delete branch.
                try {
                    InputConnection inputConnection = getCurrentInputConnection();
                    String sentence = inputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int length = sentence.length();
                    if (languageMode == 1 && !emailMode) {
                        if (length > 0) {
                            try {
                                keyboardView.setShifted(false);
                            } catch (NullPointerException ex) {
                                keyboardView.setShifted(true);
                            } catch (Exception e) {
                                keyboardView.setShifted(true);
                            }
                        } else {
                            keyboardView.setShifted(true);
                        }
                    }
                    if (!sentence.equals("")) {
                        handleBackspace(Keyboard.KEYCODE_DELETE);
                    }
                } catch (Exception e) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                }
            }
        });
        emojiPopup.setPageListener(new EmojiPopup.EmojiPopupPageListener() {
            @Override
            public void onPageSelected(int page) {
            }
            @Override
            public void onPageReset() {
            }
        });
    }

    /**
     * The argument is ignored. Every key plays the click effect at half volume.
     */
    public void playKeySound(Object obj) {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
    }

    /**
     * Prepares and starts one recognition session. It attaches a listener to the progress view
     * that updates the dialog status, builds a free-form recognizer intent with up to 3 results,
     * sets the locale and prompt for the current language, shows the dialog and starts listening.
     */
    public void startSpeechRecognition() {
        speechProgressView = speechDialog.speechProgress;
        speechProgressView.setSpeechRecognizer(speechRecognizer);
        speechProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onError(int error) {
                speechDialog.setMicEnabled(false);
                if (languageMode == 0) {
                    speechDialog.showStatus(true, getResources().getString(R.string.error_recogniz_fa));
                } else {
                    speechDialog.showStatus(true, getResources().getString(R.string.error_recogniz));
                }
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                super.onEvent(eventType, params);
            }

            @Override
            public void onReadyForSpeech(Bundle bundle) {
                speechDialog.showReady();
                if (languageMode == 0) {
                    speechDialog.showStatus(false, getResources().getString(R.string.listn_fa));
                } else {
                    speechDialog.showStatus(false, getResources().getString(R.string.listn));
                }
                speechActive = false;
            }

            @Override
            public void onResults(Bundle bundle) {
                KeyboardInputMethodService.this.onSpeechResults(bundle);
                // Removes this listener from the progress view after the first result, so it gets
                // no more callbacks for the session.
                speechProgressView.setRecognitionListener(null);
                if (languageMode == 0) {
                    speechDialog.showStatus(false, getResources().getString(R.string.press_listn_fa));
                } else {
                    speechDialog.showStatus(false, getResources().getString(R.string.press_listn));
                }
                speechDialog.setMicEnabled(true);
            }
        });
        speechProgressView.setColors(new int[]{
                ContextCompat.getColor(this, R.color.bg_color2),
                ContextCompat.getColor(this, R.color.bg_color4),
                ContextCompat.getColor(this, R.color.bg_color5),
                ContextCompat.getColor(this, R.color.bg_color8),
                ContextCompat.getColor(this, R.color.bg_color10)
        });
        speechProgressView.setBarMaxHeightsInDp(new int[]{20, 24, 18, 23, 16});
        speechProgressView.setCircleRadiusInDp(4);
        speechProgressView.setSpacingInDp(5);
        speechProgressView.setIdleStateAmplitudeInDp(4);
        speechProgressView.setRotationRadiusInDp(10);

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getApplicationContext().getPackageName());

        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);  // results limit

        // English needs no network check. The other language checks connectivity first and returns
        // with a toast when offline.
        if (languageMode != 0) { //english
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            speechDialog.setPrompt(getResources().getString(R.string.Eng_message));
        } else {

            if(!isNetworkAvailable()){
                if(farsiMode) {
                    Toast.makeText(context, R.string.net_required_fa, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.net_required, Toast.LENGTH_SHORT).show();
                }
                // Marks the dialog idle on the early return, so the next mic tap tries again.
                SpeechDialog.speechRecognizing = true;
                return;
            }

            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ps-AF");
            speechDialog.setPrompt(getResources().getString(R.string.farsi_message));
        }
        setupSpeechDialog();
        speechRecognizer.startListening(recognizerIntent);

        // Stopping before playing restarts the bar animation from its idle state for the new
        // session.
        speechProgressView.stop();
        speechProgressView.play();
    }

    /**
     * Gives no vibration or sound of its own, so callers that want feedback give it first.
     * onStartInput also calls it for email fields, which saves English as the chosen language.
     */
    public void switchToEnglish(int i) {

        if (this.keyboardView != null) {
            if (!emailMode) {
                keyboardView.setKeyboard(qwertyEnglish);
            } else {
                keyboardView.setKeyboard(engEmailKeyboard);
            }
            saveInputLanguage(1);
            this.languageMode = 1;
            keyboardSwitched = false;
        }
    }

    /**
     * Unlike switchToEnglish, it gives its own feedback and leaves keyboardSwitched unchanged.
     */
    public void switchToArabic(int i) {
        if (this.vibrateEnabled) {
            vibrateKey();
        }
        if (this.soundEnabled) {
            playKeySound((char) i);
        }

        if (this.keyboardView != null) {
            if (!emailMode) {
                this.keyboardView.setKeyboard(this.arabicKeyboard);
            } else {
                this.keyboardView.setKeyboard(arabicEmailKeyboard);
            }

            saveInputLanguage(0);
            this.languageMode = 0;
        }
    }

    public void setComposingWord(String str) {
        if (str != null) {
            getCurrentInputConnection().setComposingText(str, 1);
        }
    }

    /**
     * Removes one character from the pending word and looks up completions again. When the pending
     * word is empty, it sends a real DEL key to the editor. With key repeat every 50 ms, only the
     * first press vibrates or plays a sound, because each call resets lastKeyTime and later gaps
     * stay under 80 ms.
     */
    public void handleBackspace(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastKeyTime > 80) {
            if (vibrateEnabled) {
                vibrateKey();
            }
            if (soundEnabled) {
                playKeySound((char) i);
            }
        }
        int length = composingText.length();
        if (length > 1) {
            if (!emailMode) {
                showPredictions();
            } else {
                hidePredictions();
            }
            composingText.delete(length - 1, length);
            updateCompletionsFromDict();
        } else if (length > 0) {
            composingText.setLength(0);
            hidePredictions();
            // Committing an empty string replaces the one-character composing span, which removes
            // it from the editor.
            getCurrentInputConnection().commitText("", 0);
            updateCompletions();
        } else {
            sendKeyCode(KeyEvent.KEYCODE_DEL);
        }
        if (!emailMode) {
            updateShiftState(getCurrentInputEditorInfo());
        }
        lastKeyTime = System.currentTimeMillis();
    }

    /**
     * A 70 ms pulse. VibrationEffect is used from Android O, and the older long overload below
     * that.
     */
    @SuppressLint("MissingPermission")
    public void vibrateKey() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(70);
        }
    }

    /**
     * Types one key. With predictions on in a text field, letters and digits extend the pending
     * word and refresh completions. Any other key first commits the word and then the key itself.
     * Numeric fields, email fields and predictions off commit the key at once.
     */
    public void handleLetterKey(int i) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playKeySound((char) i);
        }
        if (isInputViewShown() && keyboardView.isShifted()) {
            // Uppercasing changes only cased scripts, so letters from the arabic layouts pass
            // through unchanged.
            i = Character.toUpperCase(i);
        }
        if (predictionEnabled) {
            try {
                if (noCandidates || emailMode) {
                    commitCodePoint(i);
                } else {
                    if (composingText.length() <= 0 || emailMode) {
                        hidePredictions();
                    } else {
                        showPredictions();
                    }
                    if (isWordChar(i)) {
                        composingText.append((char) i);
                        try {
                            updateCompletionsFromDict();
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        if (autoCompleteEnabled) {
                            // With auto-complete on, a space or punctuation mark commits the first
                            // dictionary completion. For example, if complete("th") starts with
                            // "the", typing space after "th" commits "the" and then the space.
                            commitCandidate(getCurrentInputConnection(), 0);
                        } else {
                            getCurrentInputConnection().commitText(composingText, 1);
                            composingText.setLength(0);
                        }
                        commitCodePoint(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            commitCodePoint(i);
        }
        if (!emailMode) {
            updateShiftState(getCurrentInputEditorInfo());
        }
    }

    /**
     * Before the configuration change is applied, it closes the emoji and speech popups and
     * commits any pending word as typed, so the word is not lost. The NullPointerException from
     * popups that don't exist yet is ignored.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        InputConnection currentInputConnection;
        try {
            if (emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            }
            if (speechDialog.isShowing()) {
                speechDialog.dismiss();
            }
        } catch (NullPointerException ex) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentInputConnection = getCurrentInputConnection();
        if (composingText.length() <= 0) {
            try {
                hidePredictions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!emailMode) {
            showPredictions();
            if(currentInputConnection != null) {
                currentInputConnection.commitText(composingText, 1);
            }
            composingText.setLength(0);
        } else {
            hidePredictions();
        }
        super.onConfigurationChanged(configuration);
    }

    /**
     * Sets up the parts that don't depend on the view: preferences, the language flag, the change
     * listener, the speech recognizer, the separator strings, the dictionary and the default word
     * list. context must be set before the PreferenceStore calls.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        String language = getResources().getString(R.string.language_en);
        farsiMode = prefs.getBoolean(language, false);

        context = getApplicationContext();
        PreferenceStore.getInstance(context).registerChangeListener(this);

        // This instance receives SpeechRecognitionListener. startSpeechRecognition later hands the
        // same recognizer to the progress view, and onDestroy releases it.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        recognitionAvailable = SpeechRecognizer.isRecognitionAvailable(this);
        SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechRecognitionListener());

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.wordSeparators = getResources().getString(R.string.word_separators);
        this.specialSeparators = getResources().getString(R.string.special_separators);

        appContext = this;

        dictionary = DictionaryModel.getInstance(getResources().openRawResource(R.raw.dict));
        defaultWords.add("the");
        defaultWords.add("of");
        defaultWords.add("and");
        defaultWords.add("to");
        defaultWords.add("in");
        defaultWords.add("for");
        defaultWords.add("is");
        defaultWords.add("on");
        defaultWords.add("that");
        defaultWords.add("by");
        defaultWords.add("with");
        defaultWords.add("this");
        defaultWords.add("i");

    }

    /**
     * Builds the candidates view holding wordsBar and loads the theme's button drawable and text
     * color, which WordsAdapter and the language button use. A theme id outside 0–13 throws here.
     */
    @Override
    public View onCreateCandidatesView() {

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        LinearLayout candidatesContainer = inflater.inflate(R.layout.mylayout, null)
                .findViewById(R.id.wordsbar);
        wordsBar = new SuggestionBar(this);
        wordsBar.setService(this);

        if (composingText.length() <= 0 || emailMode) {
            hidePredictions();
        } else {
            showPredictions();
        }

        // Each theme sets the same three values: a key background, a text color, and the static
        // EmojiState.style the emoji panel reads. A new theme needs a case here and in
        // onCreateInputView.
        switch (keyboardStyleId) {
            case 0:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn1);
                textColor = getResources().getColor(R.color.bg_color1);
                EmojiState.style = keyboardStyleId;
                break;
            case 1:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn2);
                textColor = getResources().getColor(R.color.black);
                EmojiState.style = keyboardStyleId;
                break;
            case 2:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn3);
                textColor = getResources().getColor(R.color.white);
                EmojiState.style = keyboardStyleId;
                break;
            case 3:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn4);
                textColor = getResources().getColor(R.color.white);
                EmojiState.style = keyboardStyleId;
                break;
            case 4:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn5);
                textColor = getResources().getColor(R.color.black);
                EmojiState.style = keyboardStyleId;
                break;
            case 5:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn6);
                textColor = getResources().getColor(R.color.white);
                EmojiState.style = keyboardStyleId;
                break;
            case 6:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn7);
                textColor = getResources().getColor(R.color.white);
                EmojiState.style = keyboardStyleId;
                break;
            case 7:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn8);
                textColor = getResources().getColor(R.color.White);
                EmojiState.style = keyboardStyleId;
                break;
            case 8:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn9);
                EmojiState.style = keyboardStyleId;
                textColor = getResources().getColor(R.color.white);
                break;
            case 9:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn_10);
                EmojiState.style = keyboardStyleId;
                textColor = getResources().getColor(R.color.white);
                break;
            case 10:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn11);
                EmojiState.style = keyboardStyleId;
                textColor = getResources().getColor(R.color.golden);
                break;
            case 11:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn_12);
                EmojiState.style = keyboardStyleId;
                textColor = getResources().getColor(R.color.black);
                break;
            case 12:
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn_13);
                EmojiState.style = keyboardStyleId;
                textColor = getResources().getColor(R.color.black);
                break;
            case 13:
                EmojiState.style = keyboardStyleId;
                buttonBackground = getResources().getDrawable(R.drawable.keyboard_btn_14);
                textColor = getResources().getColor(R.color.black);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + keyboardStyleId);
        }

        // onCreateInputView finds languageButton before it requests this view, so the button gets
        // the theme style. The null check covers any earlier call.
        if(languageButton != null) {
            languageButton.setBackground(buttonBackground);
            languageButton.setTextColor(textColor);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 0.5f;
        candidatesContainer.setLayoutParams(layoutParams);
        candidatesContainer.addView(wordsBar);

        return candidatesContainer;

    }

    /**
     * Inflates the layout for the current theme and finds its views. It applies the settings and
     * the starting layout, then creates the speech dialog and emoji popup and wires the top
     * buttons. The keyboards from onInitializeInterface must already exist, because
     * updateKeyboardState applies one here.
     */
    @Override
    @SuppressLint("InflateParams")
    public View onCreateInputView() {

        keyboardView = null;
        lastStyle = keyboardStyleId;

        // The cases differ only in which input layout they inflate and the ad label color. An id
        // outside 0–13 matches no case, so keyboardView stays null and the next line throws.
        switch (keyboardStyleId) {
            case 0:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_color1));
                break;
            case 1:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_1, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;
            case 2:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_2, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 3:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_3, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 4:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_4, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;
            case 5:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_5, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 6:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_6, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 7:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_7, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 8:
                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_8, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.bg_color9));
                break;
            case 9:

                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_9, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;

            case 10:

                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_10, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.golden));
                break;

            case 11:

                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_11, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;

            case 12:

                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_12, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;

            case 13:

                inputRoot = (LinearLayout) getLayoutInflater().inflate(R.layout.input_13, null);

                keyboardContainer = inputRoot.findViewById(R.id.mainLayout);
                keyboardView = keyboardContainer.findViewById(R.id.urduSimple);
                adLabel = inputRoot.findViewById(R.id.tvAdLabel);
                adLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;
        }

        keyboardView.setOnKeyboardActionListener(this);

        loadVibrateSoundSettings();
        loadKeyPreviewSetting();
        loadAutoCompleteSetting();
        loadPredictionSetting();

        languageButton = keyboardContainer.findViewById(R.id.btn_switch_language);
        predictionView = keyboardContainer.findViewById(R.id.prediction);
        predictionView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        candidates = new ArrayList<>();

        topButtonsLayout = keyboardContainer.findViewById(R.id.buttons_top);
        // The layout must be applied before the speech dialog is sized, because that uses the
        // current keyboard's height.
        updateKeyboardState();

        setCandidatesView(onCreateCandidatesView());
        keyboardView.setPreviewEnabled(false);
        // Inflated without a parent and not added in this method, so until it is laid out its
        // height is 0, and setupSpeechDialog then subtracts only the menu height.
        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_above_kb, null);

        if (languageMode == 0) {
            speechDialog = new SpeechDialog(keyboardView, KeyboardInputMethodService.this, keyboardStyleId, "Urdu");
        } else {
            speechDialog = new SpeechDialog(keyboardView, KeyboardInputMethodService.this, keyboardStyleId, "English");
        }
        // init dialog and set width height
        speechDialog.prepare();
        speechDialog.setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getKeyboard().getHeight());

        emojiPopup = new EmojiPopup(keyboardView, this);
        emojiPopup.prepare();
        // The container has not been laid out yet, so this height is 0. showEmojiPanel sets the
        // real size each time it opens the popup.
        emojiPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyboardContainer.getHeight());

        settingsButton = keyboardContainer.findViewById(R.id.btn_settings);
        menuLayout = keyboardContainer.findViewById(R.id.menuee);
        // Opens settings, and if a speech session is open it stops recording, closes the dialog
        // and marks it idle.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View okButton) {
                openSettings();
                if (!SpeechDialog.speechRecognizing) {
                    speechDialog.stopRecording();
                    speechActive = false;
                    speechDialog.dismiss();
                    SpeechDialog.speechRecognizing = true;
                }
            }
        });

        micButton = keyboardContainer.findViewById(R.id.mic);
        // A tap during a session closes the dialog. Otherwise it checks the microphone permission
        // and starts recognition if available, shows a toast if not, and opens the permission
        // activity when the permission is missing.
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onClick(View okButton) {
                if (!SpeechDialog.speechRecognizing) {
                    speechDialog.dismiss();
                    SpeechDialog.speechRecognizing = true;
                } else {
                    if (PermissionChecker.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                        if (!speechActive) {
                            try {
                                if (recognitionAvailable) {
                                    SpeechDialog.speechRecognizing = false;
                                    startSpeechRecognition();
                                } else {
                                    if (farsiMode) {
                                        Toast.makeText(context, R.string.not_supported_fa, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, R.string.not_supported, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (ActivityNotFoundException ex) {
                                if (farsiMode) {
                                    Toast.makeText(getApplicationContext(), R.string.not_supported_fa, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.not_supported, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        Intent intent = new Intent(KeyboardInputMethodService.this, PermissonActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("call", "service");
                        startActivity(intent);
                    }

                }
            }
        });

        emoticonButton = keyboardContainer.findViewById(R.id.btn_insert_emoticon);
        // Ends any open speech session, including the recognizer and its animation, before opening
        // the emoji popup.
        emoticonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View okButton) {
                if (!SpeechDialog.speechRecognizing) {
                    speechDialog.stopRecording();
                    speechActive = false;
                    speechRecognizer.stopListening();
                    speechProgressView.stop();
                    SpeechDialog.speechRecognizing = true;
                }
                showEmojiPanel();

            }
        });

        themeButton = keyboardContainer.findViewById(R.id.btn_theme);
        // Closes an open speech session, then opens the theme screen. The new theme takes effect
        // when onStartInputView sees a different keyboardStyleId.
        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View okButton) {
                if (!SpeechDialog.speechRecognizing) {
                    speechDialog.stopRecording();
                    speechActive = false;
                    speechDialog.dismiss();
                    SpeechDialog.speechRecognizing = true;
                }
                Intent intent = new Intent(getApplicationContext(), ThemesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // Ignored in numeric and email fields. During a speech session the first tap only closes
        // the dialog. Otherwise it toggles between the two languages and relabels the button. The
        // English path gives feedback here because switchToEnglish gives none, and the value
        // passed to playKeySound is not used.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View okButton) {
                if (!noCandidates && !emailMode) {
                    if (!SpeechDialog.speechRecognizing) {
                        speechDialog.stopRecording();
                        speechActive = false;
                        speechDialog.dismiss();
                        SpeechDialog.speechRecognizing = true;
                    } else {
                        if (languageMode == 1) {
                            //english to arabic
                            switchToArabic(-14);
                            languageButton.setText(R.string.eng_ime);
                        } else {
                            if (vibrateEnabled) {
                                vibrateKey();
                            }
                            if (soundEnabled) {
                                playKeySound(65521);
                            }
                            //arabic to english
                            switchToEnglish(-15);
                            languageButton.setText(R.string.label_arabic);
                        }
                    }
                }
            }
        });

        return inputRoot;
    }

    /**
     * Releases the recognizer created in onCreate before the service ends.
     */
    @Override
    public void onDestroy() {

        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    /**
     * Used only when the editor's own completions are active. Null entries are left out of words
     * but stay in completions, so after a null a word's position and its index in completions
     * differ.
     */
    @Override
    public void onDisplayCompletions(CompletionInfo[] completionInfos) {
        if (completionsDisabled) {
            completions = completionInfos;
            if (completions == null) {
                showCompletions(null, null, false, false);
                return;
            }
            List<String> words = new ArrayList<>();
            for (CompletionInfo completionInfo : completions) {
                if (completionInfo != null) {
                    words.add(completionInfo.getText().toString());
                }
            }
            showCompletions(words, null, true, true);
        }
    }

    /**
     * Drops the pending word without committing it. Because composingText was just emptied, the
     * else branch runs, which hides the candidates view and sets noCandidates until the next
     * onStartInput changes it.
     */
    @Override
    public void onFinishInput() {
        super.onFinishInput();
        composingText.setLength(0);
        updateCandidates();
        if (composingText.length() > 0) {
            setCandidatesViewShown(true);
            noCandidates = false;

        } else {
            setCandidatesViewShown(false);
            noCandidates = true;
        }

        lastKeyboard = arabicKeyboard;
        if (this.keyboardView != null) {
            this.keyboardView.closing();
        }
    }


    /**
     * Builds every layout once, and afterwards only when the display width changes. The first
     * build leaves maxWidth at 0, so with a width of 1080 the second call sees 1080 ≠ 0, stores it
     * and rebuilds, and the third call returns early.
     */
    @Override
    public void onInitializeInterface() {
        if (arabicKeyboard != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == this.maxWidth) {
                return;
            }
            this.maxWidth = displayWidth;
        }

        arabicKeyboard = new LatinKeyboard(this, R.xml.qwerty_arb);
        arabicEmailKeyboard = new LatinKeyboard(this, R.xml.arabic_email);
        arabicShiftKeyboard = new LatinKeyboard(this, R.xml.qwerty_arb_c);
        arabicEmailKeyboard2 = new LatinKeyboard(this, R.xml.arabic_email2);
        symbolsArabic = new LatinKeyboard(this, R.xml.symbols_arabic);
        symbolsArabic2 = new LatinKeyboard(this, R.xml.symbols_arabic2);
        urduSymbolsKeyboard = new LatinKeyboard(this, R.xml.urdu_symbols);
        symbolsEng = new LatinKeyboard(this, R.xml.symbols_eng);
        symbolsEng2 = new LatinKeyboard(this, R.xml.symbols_eng2);
        numericKeyboard = new LatinKeyboard(this, R.xml.keypad_num);
        qwertyEnglish = new LatinKeyboard(this, R.xml.qwerty_eng);
        engEmailKeyboard = new LatinKeyboard(this, R.xml.eng_email);
        qwertyEnglishCompact = new LatinKeyboard(this, R.xml.qwerty_eng_c);
        engCompactEmail = new LatinKeyboard(this, R.xml.eng_c_email);
        engShiftKeyboard = new LatinKeyboard(this, R.xml.qwerty_eng_shift);
        engShiftEmailKeyboard = new LatinKeyboard(this, R.xml.eng_shift_email);
        emojiKeyboard = new LatinKeyboard(this, R.xml.qwerty_emoji);
        arabicSymbolsKeyboard = new LatinKeyboard(this, R.xml.symbols_arabic2);

    }

    /**
     * Dispatches one key code. A code listed in the separator string is handled there before any
     * test below. Then come Enter, delete, the suffix keys, the negative mode and layout codes,
     * and finally letters.
     */
    @Override
    public void onKey(int i, int[] iArr) {

        if (isWordSeparator(i)) {
            if (isSpecialSeparator(i)) {
                handleLetterKey(i);
            } else {
                if (vibrateEnabled) {
                    vibrateKey();
                }
                if (soundEnabled) {
                    playKeySound((char) i);
                }
                // A plain separator commits candidate 0, types the separator with digits and Enter
                // sent as key events, then updates shift for the next word.
                commitComposing(getCurrentInputConnection());
                sendCharAsKey(i);
                updateShiftState(getCurrentInputEditorInfo());
            }
        } else if (i == 10) {
            // The Enter branch is only reached when the newline is not in the separator string.
            handleEnterAction(i);
            // Every Enter path commits the composing word.
            composingText.setLength(0);
        } else if (i == Keyboard.KEYCODE_DELETE) {

            // Shift is set from the field length before the delete. In English, outside email
            // fields, shift turns on only when the field is already empty.
            try {
                InputConnection inputConnection = getCurrentInputConnection();
                String sentence = inputConnection.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                int length = sentence.length();
                if (languageMode == 1 && !emailMode) {
                    if (length > 0) {
                        try {
                            keyboardView.setShifted(false);
                        } catch (Exception ex) {
                            keyboardView.setShifted(true);
                        }
                    } else {
                        keyboardView.setShifted(true);
                    }
                }

                // An empty field leaves nothing to delete, so only the email layout's shift is
                // cleared.
                if (!sentence.equals("")) {
                    handleBackspace(i);
                } else {
                    if(emailMode) {
                        keyboardView.setShifted(false);
                    }
                }
            } catch (Exception e) {
                // If the field text can't be read, the backspace runs anyway.
                handleBackspace(i);
            }
        } else if (i == -46) {
            typeDotCom(i);
        } else if (i == -47) {
            typeDotGov(i);
        } else if (i == -48) {
            typeDotGoUs(i);
        } else if (i == -49) {
            typeDotEdu(i);
        } else if (i == -50) {
            typeDotOrUs(i);
        } else if (i == -51) {
            typeDotOrg(i);
        } else if (i == -52) {
            typeDotCoUs(i);
        } else if (i == -53) {
            typeDotNet(i);
        } else if (i == -54) {
            typeDotUs(i);
        } else if (i == -101) {
            switchFromArabicShift(i);
        } else if (i == Keyboard.KEYCODE_SHIFT) {
            switchPartnerLayout(i);
        } else if (i == Keyboard.KEYCODE_CANCEL) {
            closeKeyboard();
        } else if (i == Keyboard.KEYCODE_MODE_CHANGE) {
            switchToSymbols(i);
        } else if (i == -11) {
            switchToEmailShift(i);
        } else if (i == -12) {
            handleShiftKey(i);
        } else if (i == -15) {
            if (this.vibrateEnabled) {
                vibrateKey();
            }
            if (this.soundEnabled) {
                playKeySound((char) i);
            }
            switchToEnglish(-15);
        } else if (i == -14) {
            switchToArabic(i);
        } else if (i == -100) {
            switchKeyboard(i);
        } else if (i == -200) {
            switchToNumeric(i);
        } else if (i == -800) {
            switchToUrduSymbols(i);
        } else if (i == -300) {
            switchToEmojiKeyboard(i);
        } else if (i == -402 || i == -301) {
            restoreDefaultKeyboard();
        } else if (i == -16) {
            openSettings();
        } else if (i == -999) {
            showEmojiPanel();
        } else if (i == -17) {
            // Both -16 and -17 open settings.
            openSettings();
        } else {
            // An uppercase A–Z code (65–90) with autoCaps off first returns to unshifted
            // qwertyEnglish, which makes the shifted layout last for one letter.
            if ((i >= 65 && i <= 90) && !autoCaps) {
                handleShiftKey(i);
            }
            if (keyboardSwitched) {
                // Returns from a one-shot arabic secondary layout before typing, so only one
                // letter is typed on it.
                restoreKeyboard();
            }
            handleLetterKey(i);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Meta state is tracked only while predictions are on, matching onKeyDown, which uses
        // handleHardwareKey only then.
        if (predictionEnabled) {
            this.metaState = MetaKeyKeyListener.handleKeyUp(this.metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the keyboard view closes something of its own. Enter returns
        // false so the app gets the hardware Enter. Delete with a pending word in a non-email
        // field goes through onKey.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && this.keyboardView != null) {
                    if (this.keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_DEL:
                if (composingText.length() > 0 && !emailMode) {
                    showPredictions();
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                hidePredictions();
                break;
            default:
                // Alt+Space types "android"
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyCode(KeyEvent.KEYCODE_A);
                        sendKeyCode(KeyEvent.KEYCODE_N);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        sendKeyCode(KeyEvent.KEYCODE_R);
                        sendKeyCode(KeyEvent.KEYCODE_O);
                        sendKeyCode(KeyEvent.KEYCODE_I);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                // Other keys become characters through handleHardwareKey when predictions are on.
                // Otherwise they go to the default handling.
                if (predictionEnabled && handleHardwareKey(keyCode, event)) {
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Uses the same rules as onKeyDown, applied to long presses.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && this.keyboardView != null) {
                    if (this.keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                return false;
            case KeyEvent.KEYCODE_DEL:
                if (composingText.length() > 0 && !emailMode) {
                    showPredictions();
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                hidePredictions();
                break;
            default:
                // Alt+Space types "android"
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyCode(KeyEvent.KEYCODE_A);
                        sendKeyCode(KeyEvent.KEYCODE_N);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        sendKeyCode(KeyEvent.KEYCODE_R);
                        sendKeyCode(KeyEvent.KEYCODE_O);
                        sendKeyCode(KeyEvent.KEYCODE_I);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                if (predictionEnabled && handleHardwareKey(keyCode, event)) {
                    return true;
                }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onPress(int primaryCode) {
        // The function keys, Enter (10) and space (32) show no preview bubble. Other keys show one
        // only when the key-preview setting is on.
        if (primaryCode == Keyboard.KEYCODE_SHIFT || primaryCode == Keyboard.KEYCODE_MODE_CHANGE || primaryCode == -11 || primaryCode == -12 || primaryCode == -14 || primaryCode == -17 || primaryCode == -15 || primaryCode == 10 || primaryCode == 32 || primaryCode == -100 || primaryCode == -200 || primaryCode == -16) {
            this.keyboardView.setPreviewEnabled(false);
            return;
        }
        try {
            if (this.keyPreview) {
                this.keyboardView.setPreviewEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // Previews are switched off on every release, so onPress decides again for each key.
        this.keyboardView.setPreviewEnabled(false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reloads all four settings whatever key changed. This also replaces the predictionEnabled
        // value that onStartInput forced to true.
        loadVibrateSoundSettings();
        loadKeyPreviewSetting();
        loadAutoCompleteSetting();
        loadPredictionSetting();
    }

    /**
     * Resets per-field state: the composing word, the meta state (unless the field is restarting)
     * and the editor's completions. It then picks a mode from the class of the inputType.
     */
    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        super.onStartInput(editorInfo, restarting);

        currentEditorInfo = editorInfo;
        composingText.setLength(0);
        updateCandidates();
        if (!restarting) {
            this.metaState = 0;
        }
        // Predictions start on for every field. Only the text class reloads the saved setting, so
        // other field classes keep this value.
        this.predictionEnabled = true;
        this.completionsDisabled = false;
        this.completions = null;

        switch (this.currentEditorInfo.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_TEXT:
                noCandidates = false;
                hidePredictions();
                if (languageMode == 0) {
                    lastKeyboard = arabicKeyboard;
                } else {
                    lastKeyboard = this.qwertyEnglish;
                }
                loadPredictionSetting();

                // Email detection happens in this branch: an email-address variation switches to
                // English and sets emailMode. switchToEnglish runs before emailMode is set, so it
                // picks qwertyEnglish, and onStartInputView then shows the email layout.
                inputTypeClass = currentEditorInfo.inputType & InputType.TYPE_MASK_VARIATION;
                if (inputTypeClass == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    //change to english email keyboard
                    switchToEnglish(-15);
                    emailMode = true;
                } else {
                    emailMode = false;
                }
                if ((this.currentEditorInfo.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    // The editor's own completions are used only when the field asks for
                    // auto-complete and the IME is fullscreen.
                    completionsDisabled = isFullscreenMode();
                }
                if (inputTypeClass == InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                    // Web edit fields start unshifted. Other text fields follow the caps rules in
                    // updateShiftState.
                    updateShiftForInput(this.currentEditorInfo, false);
                } else {
                    updateShiftState(this.currentEditorInfo);
                }

                break;
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_PHONE:
            case InputType.TYPE_CLASS_DATETIME:
                // noCandidates makes updateKeyboardState show numericKeyboard.
                noCandidates = true;
                // emailMode is not reset here, so it keeps the value from the previous field.
                lastKeyboard = this.numericKeyboard;
                break;
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                if (languageMode == 0) {
                    lastKeyboard = this.arabicEmailKeyboard;
                } else {
                    lastKeyboard = this.engEmailKeyboard;
                }
                emailMode = true;
                break;
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                if (languageMode == 0) {
                    lastKeyboard = this.arabicEmailKeyboard;
                } else {
                    lastKeyboard = this.engEmailKeyboard;
                }
                emailMode = true;
                break;
            default:
                // Also covers TYPE_NULL (0). This branch reads emailMode as the previous field
                // left it.
                noCandidates = false;
                hidePredictions();
                if (languageMode == 0) {
                    if (emailMode) {
                        lastKeyboard = this.arabicEmailKeyboard;

                    } else if (!emailMode) {
                        lastKeyboard = arabicKeyboard;
                    }
                } else {
                    if (emailMode) {
                        lastKeyboard = engEmailKeyboard;
                    } else if (!emailMode) {
                        lastKeyboard = qwertyEnglish;
                    }
                }
                try {
                    updateShiftState(this.currentEditorInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        // Hands the field's imeOptions to the chosen layout.
        lastKeyboard.setImeOptions(getResources(), this.currentEditorInfo.imeOptions);
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {

        // Closes any popup left from the previous field, applies the layout for the new field, and
        // reads the selected theme. The input view is rebuilt only when the theme changed.
        // updateKeyboardState runs before any rebuild, and onCreateInputView runs it again on the
        // new view.
        super.onStartInputView(editorInfo, restarting);
        currentEditorInfo = editorInfo;
        // close emoji
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }
        //close voice message

        if (speechDialog.isShowing()) {
            speechDialog.dismiss();
        }

        updateKeyboardState();
        keyboardStyleId = PreferenceStore.getInstance(context)
                .getInt(AppConstantsKt.getSelectedThemeKey());
        if (lastStyle != keyboardStyleId || lastStyle == -1) {
            setInputView(onCreateInputView());
        }

        // closing() lets the keyboard view dismiss any popup keys left from the previous field.
        keyboardView.closing();
    }

    /**
     * Commits the pending word through candidate 0 and then the given text in one batch edit, so
     * the editor sees a single change. For example, a pending "example" followed by the ".com" key
     * gives "example.com".
     */
    @Override
    public void onText(CharSequence charSequence) {
        if (this.vibrateEnabled) {
            vibrateKey();
        }
        if (this.soundEnabled) {
            playKeySound(1);
        }
        InputConnection currentInputConnection = getCurrentInputConnection();
        if (currentInputConnection != null) {
            currentInputConnection.beginBatchEdit();
            commitComposing(currentInputConnection);
            currentInputConnection.commitText(charSequence, 1);
            currentInputConnection.endBatchEdit();
            updateShiftState(getCurrentInputEditorInfo());
        }
    }

    /**
     * If the selection moves away from the end of the composing span, the composing word is
     * dropped. finishComposingText then leaves its text in the editor as typed.
     */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        // For example, with pending "hel" in span 10–13 and the cursor at 13, nothing changes. A
        // tap at 5 gives newSelStart 5 ≠ 13, so the buffer is emptied and the composing span is
        // finished.
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        try {
            // When both predictions and auto-complete are off, selection changes are ignored.
            if (!this.predictionEnabled && !this.autoCompleteEnabled) {
                return;
            }

            if (this.composingText.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
                if (!emailMode) {
                    showPredictions();
                    this.composingText.setLength(0);
                    updateCompletions();
                    InputConnection currentInputConnection = getCurrentInputConnection();
                    if (currentInputConnection != null) {
                        currentInputConnection.finishComposingText();
                    }
                } else {
                    hidePredictions();
                }
            } else if (this.composingText.length() == 0) {
                hidePredictions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void swipeDown() {
        // A downward swipe commits the pending word and hides the keyboard.
        closeKeyboard();
    }

    @Override
    public void swipeLeft() {
        // A left swipe deletes one character, as backspace does.
        handleBackspace(Keyboard.KEYCODE_DELETE);
    }

    @Override
    public void swipeRight() {
        // A right swipe commits the editor's first completion, and only while those completions
        // are active.
        if (this.completionsDisabled) {
            pickFirstCandidate();
        }
    }

    @Override
    public void swipeUp() {
    }

    /**
     * The listener given to the recognizer in onCreate. It updates the dialog status when speech
     * begins, tracks speechActive, and closes the dialog on error.
     */
    protected class SpeechRecognitionListener implements RecognitionListener {

        @Override
        public void onReadyForSpeech(Bundle params) {
            Log.d("Recognition", "onReadyForSpeech");
        }

        @Override
        public void onBeginningOfSpeech() {
            if (languageMode == 0) {
                // Shows the listening message in the current language and marks speech as active
                // so the mic button won't start another session.
                speechDialog.showStatus(false, getResources().getString(R.string.listn_fa));
            } else {
                speechDialog.showStatus(false, getResources().getString(R.string.listn));
            }
            speechActive = true;
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {
            speechActive = false;
        }

        @Override
        public void onError(int error) {
            // On any recognizer error the animation stops and the dialog closes. No status message
            // is shown.
            speechProgressView.stop();
            speechDialog.dismiss();
        }

        @Override
        public void onResults(Bundle results) {
            List<String> value = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // Commits the first phrase and a space without the pending word and without emptying
            // composingText, unlike onSpeechResults. An empty result list throws on get(0).
            getCurrentInputConnection().commitText(value.get(0) + " ", 1);
            speechActive = false;
        }

        @Override
        public void onPartialResults(Bundle partialResults) {

        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }
    }

}
