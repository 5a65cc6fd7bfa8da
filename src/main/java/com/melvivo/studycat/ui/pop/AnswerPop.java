/*
 * Builds a full-screen confirmation dialog for leaving an answering session, with its title and
 * message chosen by an int type. getInstance keeps one shared dialog per screen and type. The
 * constructor fills in the texts and wires two buttons, and the cancel button reports to a
 * BtnOnClickInterface that the caller registers. The interface must be set before cancel is
 * tapped, because the handler calls it directly.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;

public class AnswerPop extends BaseDialog {
    /**
     * The shared instance handed out by getInstance; it is replaced, never reused, when host or
     * type differ from the caller's.
     */
    private static AnswerPop single = null;
    private  BtnOnClickInterface btnOnClickInterface;

    /**
     * One shared dialog, made again when another screen or another type asks for it.
     */
    public static AnswerPop getInstance(Context context,int type) {
        if (single == null || single.host != context || single.type != type) {
            single = new AnswerPop(context, type);

        }
        return single;
    }
    public void setBtnOnClickInterface(BtnOnClickInterface anInterface) {
        this.btnOnClickInterface = anInterface;
    }
    /**
     * host and type are kept so getInstance can tell whether the shared dialog still fits the
     * caller; host is compared by identity, type by value.
     */
    private final Context host;
    private final int type;
    public AnswerPop(Context context,int type) {
        super(context);
        host = context;
        this.type = type;
        setContentView(R.layout.pop_answer);
        setCanceledOnTouchOutside(true);
        Log.e("AnswerPop","type"+type);
        // Makes the dialog window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView pop_title= findViewById(R.id.pop_title);
        TextView pop_msg= findViewById(R.id.pop_msg);
        TextView pop_cancel= findViewById(R.id.pop_cancel);
        TextView pop_sure= findViewById(R.id.pop_sure);
        // Types 1 to 9 each set their own title. Type 1 has its own message and types 2 to 9 share
        // one, while any other type keeps whatever text the layout holds.
        switch (type){
            case 1:
                pop_title.setText("正在进行： 初次诊断");
                pop_msg.setText("完成初次诊断就能查看你的五维图谱啦~ 否则无法继续使用学探猫其他功能");
                break;
            case 2:
                pop_title.setText("正在进行： 技巧探诊");
                pop_msg.setText("确定退出本次答题吗？完成作答就能更新你的五位图谱啦~");
                break;
            case 3:
                pop_title.setText("正在进行： 考点探诊");
                pop_msg.setText("确定退出本次答题吗？完成作答就能更新你的五位图谱啦~");
                break;
            case 4:
                pop_title.setText("正在进行： 题型探诊");
                pop_msg.setText("确定退出本次答题吗？完成作答就能更新你的五位图谱啦~");
                break;
            case 5:
                pop_title.setText("正在进行： 每日精练");
                pop_msg.setText("确定退出本次答题吗？完成作答就能更新你的五位图谱啦~");
                break;
            case 6:
                pop_title.setText("正在进行： 错题本");
                pop_msg.setText("确定退出本次答题吗？完成作答就能更新你的五位图谱啦~");
                break;
            case 7:
                pop_title.setText("正在进行： 章节探诊");
                pop_msg.setText("确定退出本次答题吗？完成作答就能更新你的五位图谱啦~");
                break;
            case 8:
                pop_title.setText("正在进行： 开启新章节");
                pop_msg.setText("确定退出本次答题吗？完成作答就能更新你的五位图谱啦~");
                break;
            case 9:
                pop_title.setText("正在进行： 星空探诊");
                pop_msg.setText("确定退出本次答题吗？完成作答就能更新你的五位图谱啦~");
                break;

        }

        // Cancel first tells the registered listener, then closes the dialog.
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClickInterface.closeClick();
                dismiss();
            }
        });
        // Sure only closes the dialog and notifies no one.
        pop_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
    /**
     * Implemented by the caller to react when the user picks cancel.
     */
    public interface BtnOnClickInterface {
        void closeClick();
    }
}
