package unnamed;

import fj.F;
import fj.Hash;
import fj.data.Set;

import java.lang.invoke.LambdaForm$Hidden;

public final class HashSetFn implements F {

	public final Hash hash;

	public HashSetFn(Hash hash) {
		this.hash = hash;
	}

	public static F of(Hash hash) {
		return new HashSetFn(hash);
	}

	@Override
	@LambdaForm$Hidden
	public Object f(Object s) {
		return Hash.m(hash, (Set) s);
	}
}
