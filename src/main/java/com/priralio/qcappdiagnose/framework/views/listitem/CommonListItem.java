/*
 * A list-row view that inflates its own layout into itself and sets its left icon, title, warning
 * badge and right icon from CustomListItem XML attributes, with defaults for the icons and badge
 * background. The badge always starts hidden, and callers change the title, badge text and
 * visibility later through the setters.
 */
package com.priralio.qcappdiagnose.framework.views.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priralio.qcappdiagnose.R;

public class CommonListItem extends LinearLayout {
    /**
     * Has the same value as View.VISIBLE, so it can be passed to setWarningVisibility to show the
     * badge.
     */
    public static final int SHOW = 0;
    private ImageView leftIcon;
    private TextView title;
    private ImageView iconBack;

    private TextView warning;

    public CommonListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true, the children become part of this LinearLayout, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.common_list_item, this, true);
        leftIcon = (ImageView) findViewById(R.id.left_icon);
        title = (TextView) findViewById(R.id.title);
        warning = (TextView) findViewById(R.id.warning);
        iconBack = (ImageView) findViewById(R.id.right_icon);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomListItem);
        if (typedArray != null) {
            int leftIconRes = typedArray.getResourceId(R.styleable.CustomListItem_leftIcon, R.mipmap.order_blue);
            leftIcon.setImageResource(leftIconRes);

            // Only resource references are read; a literal string is not a resource, gives -1 and
            // leaves the layout's own text unchanged.
            int titleString = typedArray.getResourceId(R.styleable.CustomListItem_itemTitle, -1);
            if (titleString != -1) {
                title.setText(titleString);
            }

            int warningString = typedArray.getResourceId(R.styleable.CustomListItem_warningInfo, -1);
            if (warningString != -1) {
                warning.setText(warningString);
            }

            // Hidden whatever the attributes say; callers reveal it with setWarningVisibility.
            warning.setVisibility(View.INVISIBLE);

            int warningBack = typedArray.getResourceId(R.styleable.CustomListItem_warningBack, R.mipmap.red_circle_1);
            warning.setBackgroundResource(warningBack);

            int rightIconRes = typedArray.getResourceId(R.styleable.CustomListItem_rightIcon, R.mipmap.icon_right);
            iconBack.setImageResource(rightIconRes);

            // Returns the attribute array to the framework once every value has been read.
            typedArray.recycle();
        }
    }

    public void setLeftIcon(int res) {
        leftIcon.setImageResource(res);
    }

    public void setItemTitle(int title) {
        this.title.setText(title);
    }

    public void setItemTitle(String title) {
        this.title.setText(title);
    }

    public void setWarningText(String str) {this.warning.setText(str);}
    /**
     * Caps the badge text: 150 becomes "99+", 7 becomes "7".
     */
    public void setWarningText(int count) {
        if(count > 99) {
            this.warning.setText("99+");
        } else {
            this.warning.setText(count + "");
        }
    }

    /**
     * Works on any view passed in, such as one returned by the getters below; null is ignored.
     */
    public void setVisibility(View view, int flag) {
        if(view != null) {
            view.setVisibility(flag);
        }
    }

    public void setWarningVisibility(int flag) {
        this.warning.setVisibility(flag);
    }

    public View getLeftIcon() {
        return leftIcon;
    }

    public View getTitle() {
        return title;
    }
    public View getWarning(){
        return warning;
    }
    public View getRightIcon() {
        return iconBack;
    }
}
