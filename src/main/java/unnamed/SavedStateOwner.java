package unnamed;

import androidx.savedstate.SavedStateRegistry;

/**
 * Lets this owner expose its SavedStateRegistry for saving and restoring state.
 */
public interface SavedStateOwner extends OwnerBase {
  SavedStateRegistry getSavedStateRegistry();
}
