/*
 * Declares an item-binding hook with an empty body, so it binds nothing.
 */
package app.chatui;

import com.qiyukf.unicorn.g.j_2;
import com.qiyukf.unicorn.ui.a.b_2;

public final class ChatUiHelper {
    public static void bindChatItem(j_2 fileItem, b_2 viewHolder) {
    }
}
