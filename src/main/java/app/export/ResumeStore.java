/*
 * Keeps every resume as one Gson-encoded JSON list in the private "resume" preferences file. Each
 * read therefore decodes the whole list, and each save rewrites all of it. loadResumes, loadResume
 * and save do the work; the other methods only forward to these three, and preferences is the same
 * object as prefs.
 */
package app.export;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.model.ResumeModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's preferences and its saved resumes, kept as a JSON list under "resumes". The tree
 * names the same preferences and operations in several ways; each name hands on to one of them.
 */
public final class ResumeStore {
    /**
     * Read through App.instance when the class is first loaded, so App must already exist before
     * any member here is used.
     */
    public static final SharedPreferences prefs = App.instance.getSharedPreferences("resume", Context.MODE_PRIVATE);
    public static final SharedPreferences preferences = prefs;

    private ResumeStore() {
    }

    /** A fresh, mutable list of the stored resumes; empty when none is stored. */
    public static ArrayList<ResumeModel> loadResumes() {
        // A missing key gives a null string, and Gson returns null for it. The TypeToken keeps the
        // element type, so entries decode as ResumeModel and not as generic maps.
        ArrayList<ResumeModel> list = new Gson().fromJson(prefs.getString("resumes", null), new TypeToken<ArrayList<ResumeModel>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static ArrayList<ResumeModel> getAll() {
        return loadResumes();
    }

    public static ArrayList<ResumeModel> getResumes() {
        return loadResumes();
    }

    /** The stored resume with this id, or a new unsaved one with this id. */
    public static ResumeModel loadResume(long id) {
        // A linear scan over a fresh decode; if two entries share an id, the first one wins.
        for (ResumeModel model : loadResumes()) {
            if (model.id == id) {
                return model;
            }
        }
        // The new model is not stored here; it reaches the preferences only when it is passed to
        // save.
        ResumeModel model = new ResumeModel();
        model.id = id;
        return model;
    }

    public static ResumeModel getResume(long id) {
        return loadResume(id);
    }

    public static ResumeModel get(long id) {
        return loadResume(id);
    }

    public static ResumeModel getResumeById(long id) {
        return loadResume(id);
    }

    /** Replaces the stored resume with the same id, or adds it. */
    public static void save(ResumeModel model) {
        ArrayList<ResumeModel> list = loadResumes();
        // indexOf matches through ResumeModel.equals, so that method decides which stored entry
        // counts as the same one. With no match, the model is appended at the end.
        int index = list.indexOf(model);
        if (index >= 0) {
            list.set(index, model);
        } else {
            list.add(model);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a save right after this one already reads this list.
        prefs.edit().putString("resumes", new Gson().toJson(list)).apply();
    }

    public static void saveResume(ResumeModel model) {
        save(model);
    }
}
