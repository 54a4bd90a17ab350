/*
 * Base for components that register with their owner when built and must be initialized once
 * before checkInitialized passes.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzkk;

public abstract class InitializableComponent extends ComponentBase {
   public boolean initialized;

   public InitializableComponent(zzkk owner) {
      super(owner);
      this.owner.m(this);
   }

   public final boolean isInitialized() {
      return this.initialized;
   }

   public final void checkInitialized() {
      if(!this.isInitialized()) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void initialize() {
      if(this.initialized) {
         throw new IllegalStateException("Can\'t initialize twice");
      } else {
         // The result of onInitialize is ignored; the flag is set only after it and owner.P()
         // return, so a throw from either allows a retry.
         this.onInitialize();
         this.owner.P();
         this.initialized = true;
      }
   }

   public abstract boolean onInitialize();
}
