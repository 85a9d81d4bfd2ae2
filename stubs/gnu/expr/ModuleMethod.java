// Stand-in for Kawa 1's gnu.expr.ModuleMethod, which the served Kawa 3.1.1 no longer has: a
// procedure that hands each call, with its selector and arguments, to the module that made it.
package gnu.expr;

import gnu.mapping.ProcedureN;

public class ModuleMethod extends ProcedureN {
  /** A module whose methods are reached by selector, as Kawa 1's ModuleBody was. */
  public abstract static class Frame extends ModuleBody {
    public abstract Object applyN(ModuleMethod method, Object[] args) throws Throwable;
  }

  public final Frame module;
  public final int selector;
  private final int numArgs;

  /** numArgs packs the argument counts as Kawa does: max << 12 | min. */
  public ModuleMethod(Frame module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.numArgs = numArgs;
    if (name != null) {
      setName(name.toString());
    }
  }

  @Override
  public int numArgs() {
    return numArgs;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    checkArgCount(this, args.length);
    return module.applyN(this, args);
  }
}
