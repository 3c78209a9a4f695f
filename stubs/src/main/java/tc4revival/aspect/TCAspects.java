// Stand-in for the parent mod's aspect table, written from this project's callers.
package tc4revival.aspect;

public class TCAspects {
	static AspectCatalog CATALOG = new AspectCatalog("aer ffff7e;terra 56c000;ignis ff5a01;aqua 3cd4fc;ordo d5d4ec;perditio* 404040;"
		+ "vacuos* 888888 aer perditio;lux fff663 aer ignis;motus cdccf4 aer ordo;victus de0005 aqua terra;potentia c0ffff ordo ignis;mortuus 887788 victus perditio;"
		+ "tenebrae* 222222 vacuos lux;spiritus ebebfb victus mortuus;praecantatio 9700c0 vacuos potentia;herba 01ac00 victus terra;cognitio ffc2b3 ignis spiritus");
	public static AspectCatalog catalog() { return CATALOG; }
}
