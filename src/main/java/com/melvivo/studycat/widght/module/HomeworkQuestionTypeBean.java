package com.melvivo.studycat.widght.module;

/**
 * Kinds of question a homework page can show.
 */
public enum HomeworkQuestionTypeBean {
    /**
     * The constants' name() and valueOf() spellings are these identifiers, so renaming one changes
     * them.
     */
    single_choice, determine, material, choice, uncertain_choice, essay, fill
}
