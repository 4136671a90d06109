/*
 * Runs a comment input bar for family-circle messages. showEditCommentLayout records the target
 * message, message type and list row, then asks KeyBoardHelper to open the keyboard. Its open
 * callback shows the bar, hides the menu through OnToggleMenuListener and scrolls the list. A
 * TextWatcher rejects emoji input by restoring the text captured before the edit, and it enables
 * the publish button only when the text has non-space characters. The publish button, the IME done
 * action and the search key all toggle the soft input and pass the trimmed text, message id and
 * type to OnPublicListener, so showEditCommentLayout must run before any publish.
 */
package com.norvidor.zheb.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.KeyBoardHelper;

import java.util.regex.Pattern;

/**
 * 编辑评论的布局
 */
public class FamilyCircleEditManager implements View.OnClickListener {
    /**
     * Container of the input bar; it is made visible when the keyboard opens and gone when it
     * closes.
     */
    private View mLayoutEditCommend;
    private EditText mEditCommend;
    private Button mBtnPublish;
    /**
     * Message that a published comment targets; only showEditCommentLayout sets it and
     * publicComment reads its id.
     */
    private FamilyMsgExt mCurFamilyCircle;
    private OnPublicListener mPublicListener;
    /**
     * Passed unchanged to onPublic; it stays TYPE_COMMENT until showEditCommentLayout supplies
     * another value.
     */
    private int mMsgType = TYPE_COMMENT;
    private Context mContext;
    private ListView mListView;
    private KeyBoardHelper mKeyBoardHelper;
    /**
     * List row of the message being commented on; showCommendLayout scrolls to the row after it.
     */
    private int mCurPosition;
    private OnToggleMenuListener mToggleListener;

    /*评论类型*/
    public static final int TYPE_COMMENT = 0;

    public void setOnPublicListener(OnPublicListener listener){
        this.mPublicListener = listener;
    }

    public void setToggleListener(OnToggleMenuListener toggleListener) {
        mToggleListener = toggleListener;
    }

    /**
     * Without a ListView, showing the bar does no scrolling.
     */
    public FamilyCircleEditManager(Context context, View v){
        this(context, v, null);
    }

    public FamilyCircleEditManager(Context context, View v, ListView listView){
        mContext = context;
        mListView = listView;
        init(v);
    }

    private void init(View v){
        // All three ids must exist inside v, since the listeners below are attached without null
        // checks.
        mEditCommend = v.findViewById(R.id.edit_commend);
        mLayoutEditCommend = v.findViewById(R.id.layout_familycircle_commend_edit);
        mBtnPublish = v.findViewById(R.id.btn_commend);
        mBtnPublish.setOnClickListener(this);

        mEditCommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While a programmatic reset is running, the snapshot of the previous user edit is
                // kept, so it can still be restored.
                if (!resetText) {
                    cursorPos = mEditCommend.getSelectionEnd();// 这里用getSelectionEnd()和getSelectionStart()都是可以的
                    // 这里默认输入的时候 start和end 就是光标的位置；
                    inputAfterText = s.toString();// 这里必须重新拷贝一份 如果直接引用 后面的改变也会变；
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (resetText) {
                    resetText = false;
                    return;
                }
                // A nonzero before means text was replaced or deleted, so only pure insertions are
                // checked for emoji.
                if (before != 0) { // 表示删除 直接在 text的删除前监听 重置
                    return;
                }
                if (count >= 1) {

                    // The inserted run starts at the cursor taken before the edit, e.g. text "ab"
                    // with the cursor at 2 and a two-unit emoji typed gives count 2 and checks
                    // s[2,4).
                    CharSequence input = s.subSequence(cursorPos, cursorPos + count);
                    // 匹配常见的Emoji表情及符号
                    if (Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE).matcher(input.toString()).find()) {
                        // The flag is set before setText so the nested callbacks skip the
                        // snapshot, and onTextChanged clears the flag and returns.
                        resetText = true;
                        ModuleZhebAppInit.showToastCenter("不支持输入Emoji表情符号");
                        mEditCommend.setText(inputAfterText);
                        Editable edtext = mEditCommend.getText();
                        // After restoring, the cursor goes to the end; for empty text no selection
                        // is set.
                        int position = edtext.length() - 1;
                        if (position >= 0) {
                            Selection.setSelection(edtext, edtext.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null){
                    String editContent = s.toString();
                    // Only plain spaces are removed, so text of nothing but spaces leaves the
                    // button disabled, while tabs or newlines still count as content.
                    editContent = (editContent == null) ? editContent : editContent.replace(" ", "");
                    if(s.length()>0&&!TextUtils.isEmpty(editContent)){
                        mBtnPublish.setEnabled(true);
                    } else {
                        mBtnPublish.setEnabled(false);
                    }
                }
            }
        });
        // The IME done action publishes the same way as the button.
        mEditCommend.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v.getId() == R.id.edit_commend && actionId == EditorInfo.IME_ACTION_DONE) {
                    publicComment();
                    return true;
                }
                return false;
            }
        });
        // The search key also publishes.
        mEditCommend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (v.getId() == R.id.edit_commend && keyCode == KeyEvent.KEYCODE_SEARCH) {
                    publicComment();
                    return true;
                }
                return false;
            }
        });
        // On open it shows the bar and toggles the soft input; on close it only hides the bar.
        mKeyBoardHelper = new KeyBoardHelper(mContext, v, new KeyBoardHelper.OnKeyBoardSateChanged() {

            @Override
            public void openKeyBoard() {
                showCommendLayout();
                toggleSoftInput();
            }

            @Override
            public void closeKeyBoar() {
                hideCommendLayout();
            }
        });
    }

    /**
     * runOnUiThread requires mContext to be an Activity; the 150 ms delay lets the visibility
     * change settle before the list scrolls.
     */
    private void showCommendLayout(){
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutEditCommend.setVisibility(View.VISIBLE);
                mEditCommend.requestFocus();
                if(mToggleListener!=null){
                    mToggleListener.hide();
                }
                if(mListView!=null){
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mListView!=null){
                                mListView.smoothScrollToPosition(mCurPosition+1);
                            }
                        }
                    }, 150);
                }
            }
        });
    }

    /**
     * Unlike showCommendLayout, this changes views on the calling thread.
     */
    private void hideCommendLayout(){
        mLayoutEditCommend.setVisibility(View.GONE);
        if(mToggleListener!=null){
            mToggleListener.show();
        }
    }

    /**
     * The soft input is toggled before reporting; the text is not cleared here, so callers use
     * clearEditContent.
     */
    private void publicComment() {
        //隐藏输入框
        toggleSoftInput();
        if(mPublicListener!=null) {
            mPublicListener.onPublic(getEditContent(), mCurFamilyCircle.getFamily_msg_id(), getMsgType());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commend) {//评论的发表
            publicComment();
        }
    }
    /**
     * Clearing triggers afterTextChanged, which disables the publish button.
     */
    public void clearEditContent(){
        mEditCommend.setText(null);
    }

    public void closeKeyboard(){
        mKeyBoardHelper.closeKeyboard(mEditCommend);
    }

    public interface OnPublicListener {
        void onPublic(String content, String familyMsgId, int msgType);
    }

    /**
     * State is stored before opening the keyboard so the open callback scrolls to the new row.
     */
    public void showEditCommentLayout(FamilyMsgExt familyCircle, int msgType, int curPosition){
        //显示输入框
        mCurPosition = curPosition;
        mCurFamilyCircle = familyCircle;
        mMsgType = msgType;
        mKeyBoardHelper.openKeyboard();
    }

    /**
     * The call flips the current keyboard state rather than forcing it, so it hides the keyboard
     * only when it is shown.
     */
    public void toggleSoftInput(){
        // 切换软键盘显示状态
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface OnToggleMenuListener {
        void show();
        void hide();
    }

    /**
     * Shared between the TextWatcher callbacks: the reset flag, the cursor and the text from
     * before the latest user edit.
     */
    private boolean resetText ;
    private int cursorPos;
    private String inputAfterText;

    public FamilyMsgExt getCurFamilyCircle() {
        return mCurFamilyCircle;
    }

    public int getCurPosition() {
        return mCurPosition;
    }

    /**
     * Trimmed, so leading and trailing whitespace is never sent.
     */
    public String getEditContent(){
        return mEditCommend.getText().toString().trim();
    }

    public int getMsgType() {
        return mMsgType;
    }
}
