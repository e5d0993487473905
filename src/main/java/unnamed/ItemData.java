/*
 * Data record whose fields come from the JSON keys named in each JsonKey; coin amounts are kept as
 * strings, not numbers.
 */
package unnamed;

public final class ItemData {

    @JsonKey("id")
    public String recordId;

    @JsonKey("itemId")
    public String itemId;

    @JsonKey("itemName")
    public String itemName;

    @JsonKey("originCoin")
    public String originCoin;

    @JsonKey("extraCoin")
    public String extraCoin;

    @JsonKey("total_coin")
    public String totalCoin;
}
