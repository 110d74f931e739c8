package com.solvira.clocks.pl;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * One screen for every chapter action; its button marks the chapter done and goes on.
 */
public class ChapterActivity extends Activity {
	private int nLesson;
	private int nChapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nLesson = getIntent().getIntExtra(Constants.MENU_PARENT_ID, 0);
		nChapter = getIntent().getIntExtra(Constants.MENU_ID, 0);
		setTitle(ApplicationFlowData.getInstance().getLessonChapterTitle(nLesson, nChapter));

		Button buttonDone = new Button(this);
		buttonDone.setText(R.string.chapter_done);
		buttonDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ApplicationFlowData.getInstance().saveLastActivityStatus(ChapterActivity.this, nLesson, nChapter, MenuElementData.EnumMenuStatus.COMPLETED);
				ApplicationFlowData.getInstance().startNextActivity(ChapterActivity.this, nLesson, nChapter);
				finish();
			}
		});
		setContentView(buttonDone);
	}
}
