/*
 * Tests the project screens with Robolectric against the app's DBHandler database: the project
 * list, creating and editing projects, the free-user limit, database upgrades, templates and the
 * project view. Projects are made through CodeEditorTest.newProject or through the screens
 * themselves, and screens are started with start. Results are read from the database, from views
 * and from the intents each activity starts. A free user is one without the subscription flag,
 * which subscribe writes before a screen is set up. File picks are answered with pickFile, and
 * saves go to FolderProvider.
 */
package com.calraren.htmleditor.code_editor;

import static com.calraren.htmleditor.code_editor.CodeEditorTest.TAG;
import static com.calraren.htmleditor.code_editor.CodeEditorTest.idle;
import static com.calraren.htmleditor.code_editor.CodeEditorTest.newProject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /**
     * Uses the same application context as the screens, so it reads the same database they write.
     */
    private final DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());

    /**
     * Screens started here get the project id as a string extra; a null id starts the screen
     * without one. The 100 ms idle lets posted setup work run.
     */
    private static <T extends Activity> T start(Class<T> screen, String projectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (projectId != null) {
            intent.putExtra("project_id", projectId);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(100);
        return activity;
    }

    private static void subscribe() {
        // commit() writes at once, so the next screen set up sees the subscribed flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)
                .edit().putString("subscribed_or_not", "1").commit();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the class name of the next activity the screen started; throws if it started none.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Expects the screen to have asked for a document, makes a content URI return the given text,
     * and delivers that URI as the pick's result.
     */
    private static void pickFile(Activity activity, String text) {
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri file = Uri.parse("content://picked/index.html");
        shadowOf(activity.getContentResolver()).registerInputStream(file,
                new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void projectsListShowsProjectsOpensCreateAndDeletesAfterAsking() {
        ViewAllProjectsActivity empty = start(ViewAllProjectsActivity.class, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textview_no_projects).getVisibility());
        // The add button and the action bar button both open the create screen.
        empty.findViewById(R.id.button_add_project).performClick();
        assertEquals(CreateNewProjectActivity.class.getName(), nextScreen(empty));
        empty.findViewById(R.id.action_bar_button).performClick();
        assertEquals(CreateNewProjectActivity.class.getName(), nextScreen(empty));

        newProject("Demo", null);
        // A new list screen is started so it shows the project added after the first one was set
        // up.
        ViewAllProjectsActivity list = start(ViewAllProjectsActivity.class, null);
        assertEquals(View.GONE, list.findViewById(R.id.textview_no_projects).getVisibility());
        View row = ((RecyclerView) list.findViewById(R.id.idRVCourses)).getChildAt(0);
        assertEquals("Demo", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("About Demo", ((TextView) row.findViewById(R.id.item_description)).getText().toString());
        // A new project shows today's date in dd-MMM-yyyy form.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()),
                ((TextView) row.findViewById(R.id.item_date)).getText().toString());

        row.findViewById(R.id.button_delete_project).performClick();
        // Answering no keeps the project; only yes deletes it, and the 600 ms idle lets the list
        // refresh.
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button_no).performClick();
        assertEquals(1, db.getTotalNumberOfProjects());
        row.findViewById(R.id.button_delete_project).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button_yes).performClick();
        idle(600);
        assertEquals(0, db.getTotalNumberOfProjects());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.idRVCourses)).getAdapter().getItemCount());
    }

    @Test
    public void freeUserKeepsOneProjectAndSubscriberMore() {
        CreateNewProjectActivity create = start(CreateNewProjectActivity.class, null);
        EditText name = create.findViewById(R.id.edittext_project_name);
        EditText description = create.findViewById(R.id.edittext_project_description);
        create.findViewById(R.id.button_create_project).performClick();
        // The name is checked before the description, so each click reports only the first empty
        // field.
        assertEquals("Please enter the name of the project.", name.getError().toString());
        name.setText("First");
        create.findViewById(R.id.button_create_project).performClick();
        assertEquals("Please enter the description of the project.", description.getError().toString());
        description.setText("One");
        create.findViewById(R.id.option_php).performClick();
        create.findViewById(R.id.button_create_project).performClick();
        Intent template = shadowOf(create).getNextStartedActivity();
        assertEquals(ProjectTemplateActivity.class.getName(), template.getComponent().getClassName());
        // The template screen gets the id as an int extra, while the screens opened through start
        // get it as a string.
        assertEquals(db.getLastProjectId(), template.getIntExtra("project_id", 0));
        assertEquals("PHP", db.getProjectLanguage(db.getLastProjectId()));

        CreateNewProjectActivity second = start(CreateNewProjectActivity.class, null);
        ((EditText) second.findViewById(R.id.edittext_project_name)).setText("Second");
        ((EditText) second.findViewById(R.id.edittext_project_description)).setText("Two");
        second.findViewById(R.id.button_create_project).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A free user who already has one project gets the limit prompt. Answering yes opens the
        // subscription screen without adding a project.
        assertTrue(((TextView) prompt.findViewById(R.id.prompt_textview)).getText().toString().startsWith("You can create up to 1 project"));
        prompt.findViewById(R.id.prompt_button_yes).performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextScreen(second));
        assertEquals(1, db.getTotalNumberOfProjects());

        // After subscribing, the same input creates a second project.
        subscribe();
        second = start(CreateNewProjectActivity.class, null);
        ((EditText) second.findViewById(R.id.edittext_project_name)).setText("Second");
        ((EditText) second.findViewById(R.id.edittext_project_description)).setText("Two");
        second.findViewById(R.id.button_create_project).performClick();
        assertEquals(ProjectTemplateActivity.class.getName(), nextScreen(second));
        assertEquals(2, db.getTotalNumberOfProjects());
    }

    @Test
    public void freeUsersProjectsAfterTheFirstAreLockedInTheList() {
        // Rows follow the order of creation, not the title, so A second is row 1.
        newProject("B first", null);
        newProject("A second", null);
        ViewAllProjectsActivity list = start(ViewAllProjectsActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.idRVCourses);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.button_view_project).getVisibility());
        View locked = rows.getChildAt(1);
        assertEquals("A second", ((TextView) locked.findViewById(R.id.item_title)).getText().toString());
        assertEquals(View.GONE, locked.findViewById(R.id.button_view_project).getVisibility());
        locked.findViewById(R.id.button_unlock_project).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button_yes).performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextScreen(list));

        // The locked row's view, reused for the first project, shows it unlocked.
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(rows.getChildViewHolder(locked), 0);
        // Both buttons are checked, because binding must set each of them again when a row's view
        // is reused.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.button_view_project).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.button_unlock_project).getVisibility());
    }

    @Test
    public void editModeUpdatesNameDescriptionAndLanguageOnly() {
        int id = newProject("Old", "<p>kept</p>");
        // With a project id, the create screen works in edit mode and fills its fields from the
        // database.
        CreateNewProjectActivity edit = start(CreateNewProjectActivity.class, String.valueOf(id));
        EditText name = edit.findViewById(R.id.edittext_project_name);
        assertEquals("Old", name.getText().toString());
        name.setText("New");
        ((EditText) edit.findViewById(R.id.edittext_project_description)).setText("Changed");
        edit.findViewById(R.id.option_python).performClick();
        edit.findViewById(R.id.button_update_project).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("New", db.getProjectTitle(id));
        assertEquals("Changed", db.getProjectDescription(id));
        assertEquals("Python", db.getProjectLanguage(id));
        // The code stays as it was stored.
        assertEquals("<p>kept</p>", db.getProjectCode(id));
    }

    @Test
    public void projectsSavedBeforeTheLanguageStayAsHtml() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("html_editor_db");
        file.getParentFile().mkdirs();
        // Builds a version-1 database by hand: a user_projects table with no language column and
        // one row.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE user_projects (id INTEGER PRIMARY KEY AUTOINCREMENT, project_title TEXT,"
                + " project_description TEXT, project_code TEXT, last_modified TEXT)");
        old.execSQL("INSERT INTO user_projects (project_title) VALUES ('Old')");
        old.setVersion(1);
        old.close();
        // Opening it through DBHandler upgrades it; the old row keeps id 1 and reads as HTML.
        assertEquals("Old", db.getProjectTitle(1));
        assertEquals("HTML", db.getProjectLanguage(1));
    }

    @Test
    public void lineBreakMigrationRewritesEveryProject() {
        // A line of about a million characters plus one newline, and each of the three projects
        // must still be rewritten.
        String code = "<p>" + "x".repeat(1_000_000) + "</p>\n<p>y</p>";
        for (int i = 0; i < 3; i++) {
            db.migrateOnlineProjects(RuntimeEnvironment.getApplication(), "P" + i, "Big", code);
        }
        // The migration replaces every newline with TAG, and the new database gives the three
        // projects ids 1 to 3.
        db.migrateExistingCode_v7();
        for (int id = 1; id <= 3; id++) {
            assertEquals(code.replace("\n", TAG), db.getProjectCode(id));
        }
    }

    @Test
    public void templateOpensTheEditorOnSampleCodeOrOnAPickedFile() {
        int id = newProject("Demo", null);
        String starter = db.getProjectCode(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectTemplateActivity.class).putExtra("project_id", id);
        ProjectTemplateActivity template = Robolectric.buildActivity(ProjectTemplateActivity.class, intent).setup().get();
        template.findViewById(R.id.cardview_sample_code).performClick();
        Intent editor = shadowOf(template).getNextStartedActivity();
        assertEquals(CodeEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(String.valueOf(id), editor.getStringExtra("project_id"));
        // The starter page is stored with TAG in place of each newline.
        assertTrue(starter.startsWith("<html>" + TAG));

        template = Robolectric.buildActivity(ProjectTemplateActivity.class, intent).setup().get();
        template.findViewById(R.id.cardview_choose_file).performClick();
        // The picked text replaces the stored code, with the newline turned into TAG, and the
        // title stays unchanged.
        pickFile(template, "<h1>a</h1>\n<p>b</p>");
        assertEquals("<h1>a</h1>" + TAG + "<p>b</p>", db.getProjectCode(id));
        assertEquals("Demo", db.getProjectTitle(id));
        // The editor is not started at once, only after the 600 ms idle below.
        assertNull(shadowOf(template).getNextStartedActivity());
        idle(600);
        assertEquals(CodeEditorActivity.class.getName(), nextScreen(template));
    }

    @Test
    public void viewProjectShowsSharesOpensSavesAndDeletes() {
        int id = newProject("Demo", "<p>a</p>\n<p>b</p>");
        ViewProjectActivity view = start(ViewProjectActivity.class, String.valueOf(id));
        assertEquals("Demo", text(view, R.id.textview_project_title));
        assertEquals("About Demo", text(view, R.id.textview_project_description));
        assertEquals("HTML", text(view, R.id.textview_project_language));

        view.findViewById(R.id.button_edit_details).performClick();
        Intent edit = shadowOf(view).getNextStartedActivity();
        assertEquals(CreateNewProjectActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(id), edit.getStringExtra("project_id"));

        view.findViewById(R.id.button_share_code).performClick();
        // The share chooser carries the code with real newlines, not TAGs.
        Intent share = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("<p>a</p>\n<p>b</p>", share.getStringExtra(Intent.EXTRA_TEXT));

        // Installed before the save so that the tree URI below resolves to this provider.
        FolderProvider folder = FolderProvider.install();
        view.findViewById(R.id.button_local_file_save).performClick();
        Intent pickFolder = shadowOf(view).getNextStartedActivity();
        // The screen writes the code to Demo.html, named after the project title, in the picked
        // folder.
        shadowOf(view).receiveResult(pickFolder, Activity.RESULT_OK, new Intent().setData(FolderProvider.TREE));
        assertEquals("<p>a</p>\n<p>b</p>", folder.files.get("Demo.html").toString());

        view.findViewById(R.id.button_local_file_open).performClick();
        // Opening a file replaces the stored code and then starts the editor.
        pickFile(view, "<i>x</i>\n<i>y</i>");
        assertEquals("<i>x</i>" + TAG + "<i>y</i>", db.getProjectCode(id));
        assertEquals(CodeEditorActivity.class.getName(), nextScreen(view));

        view.findViewById(R.id.button_delete_project).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button_yes).performClick();
        // Confirming the delete removes the project and closes the screen.
        assertEquals(0, db.getTotalNumberOfProjects());
        assertTrue(view.isFinishing());
    }
}
