/*
 * InputListener implementation that declares no members of its own, set as GroupEditView's initial
 * listener.
 */
package ui.budget;

import listener.InputListener;

public final class GroupNoOpListener implements InputListener {
}
