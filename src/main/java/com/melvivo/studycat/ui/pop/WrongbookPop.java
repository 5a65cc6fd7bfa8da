/*
 * Shows a full-screen dialog from the wrong-book layout whose tv_sure button closes it. Instances
 * are shared through a static field keyed by the Context they were built with. dismiss is not
 * overridden, so the same dialog object is handed out again until another Context asks for one.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;

public class WrongbookPop extends BaseDialog {

    private static WrongbookPop single = null;

    /**
     * One shared instance per screen that is kept after dismiss, so later calls from that screen
     * reuse it.
     */
    public static WrongbookPop getInstance(Context context) {
        // Compares by identity, so a different Context object, even for the same kind of screen,
        // causes a new dialog to be built and replaces the shared one.
        if (single == null || single.host != context) {
            single = new WrongbookPop(context);
        }
        return single;
    }


    TextView tv_sure;
    private final Context host;
    public WrongbookPop(Context context) {
        super(context);
        host = context;
        setContentView(R.layout.pop_wrong_book);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

      // tv_sure is the dialog's only shown close control. Touching outside also closes it, because
      // cancel-on-outside-touch is on.
      tv_sure=findViewById(R.id.tv_sure);

      tv_sure.setOnClickListener(new View.OnClickListener(){

          @Override
          public void onClick(View v) {
              dismiss();
          }
      });

    }


    @Override
    public void show() {
        super.show();

    }


}
