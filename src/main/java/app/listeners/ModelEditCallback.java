/*
 * Holds a ModelEditAct for use as a ListenerHolder. The class itself declares no methods.
 */
package app.listeners;

import com.dalterel.resumemaker.act.ModelEditAct;

import app.dialog.ListenerHolder;

public final class ModelEditCallback implements ListenerHolder {
    public final ModelEditAct activity;

    public ModelEditCallback(ModelEditAct modelEditAct) {
        this.activity = modelEditAct;
    }
}
