/*
 * Immutable pair of a row title and a description string, read by the list adapter to fill each
 * row.
 */
package axon.apps.worldmap;

public class AxListItems {
    private String itemString, itemDescription;

    public AxListItems(String _itemString, String _itemDescription){
        itemString = _itemString;
        itemDescription = _itemDescription;
    }
    public String getItemString(){
        return itemString;
    }
    public String getItemDescription(){
        return itemDescription;
    }
}
